// Stand-in for the Google Mobile Ads interstitial under its public name (not served here).
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.b.a.c_2;
import c.c.b.b.a.l;

public class InterstitialAd extends l {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        d(adUnitId);
    }

    public void loadAd(AdRequest request) {
        a.b(request.a);
    }

    public void setAdListener(c_2 listener) {
        c(listener);
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        f();
    }
}
