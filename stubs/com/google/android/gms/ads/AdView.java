// Stand-in for the Google Mobile Ads banner view under its public name (not served here).
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.b.a.h_2;

public class AdView extends h_2 {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    public void destroy() {
        a();
    }

    public void pause() {
        c();
    }

    public void resume() {
        d();
    }
}
