// Stand-in for the Google sign-in options (not served here): the scopes asked for, the account and
// the flags, of which t asks for an id token.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import c.c.b.b.b.e.d.c.a_2;

public class GoogleSignInOptions {
    public static final Scope k = new Scope("email");
    public static final Scope l_2 = new Scope("openid");
    public static final Scope m = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope n = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions o = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(l_2, new Scope("profile"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> r;
    public final Account s;
    public final boolean t;
    public final boolean u;
    public final boolean v;
    public final String w;
    public final String x;
    public final ArrayList<a_2> y;
    public final String z;

    /**
     * The version argument is ignored here, whereas the real options keep it as their version
     * code.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        this.r = scopes;
        this.s = account;
        this.t = idTokenRequested;
        this.u = serverAuthCodeRequested;
        this.v = forceCodeForRefreshToken;
        this.w = serverClientId;
        this.x = hostedDomain;
        this.y = new ArrayList<>(extensions.values());
        this.z = logSessionId;
    }

    public static Map<Integer, a_2> B(ArrayList<a_2> extensions) {
        Map<Integer, a_2> map = new HashMap<>();
        for (a_2 extension : extensions) {
            map.put(extension.a, extension);
        }
        return map;
    }
}
