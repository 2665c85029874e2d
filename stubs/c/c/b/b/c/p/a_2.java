// Stand-in for the Google Play services logger (not served here).
package c.c.b.b.c.p;

import android.util.Log;

public class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
