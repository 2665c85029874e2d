// Stand-in for Google Play services helpers (not served here): the ads log, and tasks made from a
// sign-in result.
package c.c.b.b.c;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import c.c.b.b.i.b0;
import c.c.b.b.i.h_2;

public class l {
    public static void y3(String message) {
        Log.i("Ads", message);
    }

    public static void d3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static <T> h_2<T> G(T result) {
        return new b0<>(result, null);
    }

    public static <T> h_2<T> F(Exception error) {
        return new b0<>(null, error);
    }

    public static Exception H(Status status) {
        return new Exception("Sign-in failed: status " + status.code);
    }
}
