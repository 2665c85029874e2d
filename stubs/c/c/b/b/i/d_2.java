// Stand-in for the Google Play services failure listener (not served here under this name).
package c.c.b.b.i;

public interface d_2 {
    void d(Exception error);
}
