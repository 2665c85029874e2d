// Stand-in for the Google Mobile Ads initialization status (not served here).
package c.c.b.b.a.w;

public interface b_2 {
}
