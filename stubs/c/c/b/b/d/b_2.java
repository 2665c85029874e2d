// Stand-in for the Google Play services object wrapper (not served here).
package c.c.b.b.d;

public class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
