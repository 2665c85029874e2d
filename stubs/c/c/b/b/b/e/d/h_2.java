// Stand-in for the Google sign-in client's switch table (not served here): implementation 1, 2, 3
// (fallback, plain, none) maps to case 1, 2, 3.
package c.c.b.b.b.e.d;

public class h_2 {
    public static final int[] a = {1, 2, 3};
}
