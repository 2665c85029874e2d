// Stand-in for the Google Mobile Ads banner size (not served here): an adaptive width in dp.
package c.c.b.b.a;

import android.content.Context;

public class f_2 {
    public int widthDp;

    public static f_2 a(Context context, int widthDp) {
        f_2 size = new f_2();
        size.widthDp = widthDp;
        return size;
    }
}
