// Stand-in for the Google Mobile Ads banner view (not served here): it loads nothing and shows nothing.
package c.c.b.b.a;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 size) {
    }

    public void b(e_2 request) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
