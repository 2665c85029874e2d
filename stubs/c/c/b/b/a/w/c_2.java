// Stand-in for the Google Mobile Ads initialization listener (not served here).
package c.c.b.b.a.w;

public interface c_2 {
    void a(b_2 status);
}
