// Stand-in for the Google sign-in client (not served here): it signs in through the plain request,
// and revoking access succeeds.
package c.c.b.b.b.e.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context a;
    public final GoogleSignInOptions c_4;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.c_4 = options;
    }

    /** Which sign-in implementation this device has: 2, the plain one. */
    public int c() {
        return 2;
    }

    public c.c.b.b.i.h_2<Void> b() {
        return c.c.b.b.c.l.G(null);
    }
}
