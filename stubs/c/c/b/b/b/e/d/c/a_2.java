// Stand-in for a Google sign-in options extension (not served here); a is its type.
package c.c.b.b.b.e.d.c;

public class a_2 {
    public int a;
}
