// Stand-in for the Google Play services task implementation (not served here under this name): it is
// complete when made, and calls each listener through the given executor.
package c.c.b.b.i;

import java.util.concurrent.Executor;

public class b0<T> extends h_2<T> {
    private final T result;
    private final Exception error;

    public b0(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public b0<T> c(Executor executor, final e_2<? super T> listener) {
        if (error == null) {
            executor.execute(() -> listener.a(result));
        }
        return this;
    }

    public b0<T> b(Executor executor, final d_2 listener) {
        if (error != null) {
            executor.execute(() -> listener.d(error));
        }
        return this;
    }
}
