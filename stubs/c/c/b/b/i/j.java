// Stand-in for the Google Play services main-thread executor (not served here under this name).
package c.c.b.b.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
