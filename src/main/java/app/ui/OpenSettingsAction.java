package app.ui;

import android.content.Intent;

import c.c.b.b.a.c_2;

import com.google.android.gms.ads.AdRequest;
import com.master.hiddenintruderselfie.activity.MainActivity;
import com.master.hiddenintruderselfie.activity.SettingsActivity;

public class OpenSettingsAction extends c_2 {

    public final MainActivity activity;

    /**
     * Loads a new request into the activity's interstitial first, then opens SettingsActivity
     * from MainActivity.
     */
    @Override
    public void a() {
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
    }

    public OpenSettingsAction(MainActivity activity) {
        this.activity = activity;
    }
}
