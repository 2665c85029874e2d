// Stand-in for the Google sign-in intents (not served here): a plain sign-in request whose answer
// comes back through onActivityResult.
package c.c.b.b.b.e.d.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class h_2 {
    public static final c.c.b.b.c.p.a_2 a = new c.c.b.b.c.p.a_2("GoogleSignIn");

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
