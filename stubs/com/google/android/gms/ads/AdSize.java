// Stand-in for the Google Mobile Ads banner size under its public name (not served here).
package com.google.android.gms.ads;

import c.c.b.b.a.f_2;

public class AdSize extends f_2 {
}
