// Stand-in for the Google Mobile Ads interstitial (not served here): a request loads it at once,
// and showing it closes it at once, calling its listener's closed callback.
package c.c.b.b.a;

import android.content.Context;
import android.os.Bundle;

public class l {
    public final Loader a = new Loader();
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }

    public class Loader {
        public void b(Bundle request) {
            loaded = true;
        }
    }
}
