// Stand-in for a Google Mobile Ads startup hook (not served here).
package c.c.b.b.f.a;

import android.content.Context;

public class qa {
    public static qa a;

    public void b(Context context, String appId) {
    }
}
