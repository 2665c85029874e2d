// Stand-in for the Google Mobile Ads deferred initialization step (not served here).
package c.c.b.b.f.a;

import android.content.Context;

public class om2 {
    public om2(pm2 state, Context context) {
    }
}
