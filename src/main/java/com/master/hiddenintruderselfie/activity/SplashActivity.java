/*
 * Shows a splash layout, starts a one-time mobile ads setup under a lock, and requests an
 * interstitial. After 4 seconds the interstitial is shown if interstitialAd.a() holds, and
 * MainActivity opens otherwise. The listener given to interstitialAd.c requests another ad, opens
 * MainActivity and finishes. onDestroy clears the handler, so the delayed step never runs on a
 * destroyed splash.
 */
package com.master.hiddenintruderselfie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.a.e_2;
import c.c.b.b.f.a.a0;
import c.c.b.b.f.a.ek2;
import c.c.b.b.f.a.om2;
import c.c.b.b.f.a.pm2;
import c.c.b.b.f.a.qa;
import c.c.b.b.f.a.qm2;
import c.c.b.b.f.a.rm2;
import c.c.b.b.f.a.vm;
import c.c.b.b.f.a.za;

import com.master.hiddenintruderselfie.R;

public class SplashActivity extends AppCompatActivity {

    public c.c.b.b.a.l interstitialAd;
    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The initialization result is not used
        c.c.b.b.a.w.c_2 d = new c.c.b.b.a.w.c_2() {
            @Override
            public void a(c.c.b.b.a.w.b_2 result) {



            }
        };

        pm2 p = pm2.e();
        // Guarded by p.c_4. If p.e is set, d is only queued in p.b; if p.f is set, p.a() is
        // called; otherwise p.e is set first, so the setup below runs at most once.
        synchronized (p.c_4) {
            if (p.e) {
                pm2.e().b.add(d);
            } else {
                if (p.f) {
                    p.a();
                } else {
                    p.e = true;
                    pm2.e().b.add(d);
                    try {
                        if (qa.a == null) {
                            qa.a = new qa();
                        }
                        qa.a.b(this, null);
                        p.d(this);
                        p.d.a3(p.new a_2(null));
                        p.d.J0(new za());
                        p.d.T();
                        p.d.c6(null, new c.c.b.b.d.b_2<>(new om2(p,  this)));
                        a0.a(this);
                        // When the checked flag is false and p.b() does not end in "0", a message
                        // is logged and rm2 is posted with d to vm.a.
                        if (!ek2.a.g.a(a0.y2).booleanValue() && !p.b().endsWith("0")) {
                            c.c.b.b.c.l.y3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            p.i = new qm2(p);
                            vm.a.post(new rm2(p, d));
                        }
                    } catch (RemoteException e2) {
                        c.c.b.b.c.l.d3("MobileAdsSettingManager initialization failed", e2);
                    }
                }
            }
        }
        interstitialAd = new c.c.b.b.a.l(this);
        // The interstitial's ad unit id comes from a string resource.
        interstitialAd.d(getResources().getString(R.string.interstitial_full_screen));
        c.c.b.b.a.l interstitialAd1 = this.interstitialAd;
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd1.a.b(adRequest.a);
        interstitialAd.c(new c.c.b.b.a.c_2() {
            @Override
            public void a() {
                c.c.b.b.a.l interstitialAd1 = interstitialAd;
                e_2 adRequest = new e_2.a_2().a();
                interstitialAd1.a.b(adRequest.a);
                // The splash is finished after starting MainActivity, so Back does not return to
                // it.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
        handler = new Handler();
        // 4000 ms: if interstitialAd.a() holds, f() is called and MainActivity opens from the
        // listener above; otherwise MainActivity opens here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.a()) interstitialAd.f();
                else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

            }
        }, 4000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed splash no longer shows the ad or opens MainActivity
        handler.removeCallbacksAndMessages(null);
    }

}
