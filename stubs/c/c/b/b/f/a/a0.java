// Stand-in for the Google Mobile Ads flags (not served here); y2 is the initialization flag, off.
package c.c.b.b.f.a;

import android.content.Context;

public class a0 {
    public static final Boolean y2 = Boolean.FALSE;

    public static void a(Context context) {
    }
}
