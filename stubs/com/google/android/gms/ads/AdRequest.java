// Stand-in for the Google Mobile Ads request under its public name (not served here).
package com.google.android.gms.ads;

import c.c.b.b.a.e_2;

public class AdRequest extends e_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
