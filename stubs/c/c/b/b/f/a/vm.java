// Stand-in for the Google Mobile Ads main-thread handler (not served here).
package c.c.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

public class vm {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
