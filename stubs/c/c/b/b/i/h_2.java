// Stand-in for the Google Play services task (not served here under this name).
package c.c.b.b.i;

public abstract class h_2<T> {
}
