// Stand-in for the Google Mobile Ads ad listener (not served here); a() is called when an ad closes.
package c.c.b.b.a;

public abstract class c_2 {
    public void a() {
    }
}
