// Stand-in for the Google Mobile Ads initialization status (not served here).
package c.c.b.b.f.a;

import c.c.b.b.a.w.b_2;

public class qm2 implements b_2 {
    public qm2(pm2 state) {
    }
}
