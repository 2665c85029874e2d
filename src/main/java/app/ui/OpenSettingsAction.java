package app.ui;

import android.content.Intent;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.l;

import com.master.hiddenintruderselfie.activity.MainActivity;
import com.master.hiddenintruderselfie.activity.SettingsActivity;

public class OpenSettingsAction extends c_2 {

    public final MainActivity activity;

    /**
     * Hands a newly built e_2 value to the activity's interstitial first, then opens SettingsActivity
     * from MainActivity.
     */
    @Override
    public void a() {
        l adManager = this.activity.interstitialAd;
        adManager.a.b(new e_2.a_2().a().a);
        this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
    }

    public OpenSettingsAction(MainActivity activity) {
        this.activity = activity;
    }
}
