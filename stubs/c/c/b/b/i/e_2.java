// Stand-in for the Google Play services success listener (not served here under this name).
package c.c.b.b.i;

public interface e_2<T> {
    void a(T result);
}
