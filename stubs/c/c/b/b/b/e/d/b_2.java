// Stand-in for the Google sign-in result (not served here): k is the account, j the status.
package c.c.b.b.b.e.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final GoogleSignInAccount k;
    public final Status j;

    public b_2(GoogleSignInAccount account, Status status) {
        this.k = account;
        this.j = status;
    }
}
