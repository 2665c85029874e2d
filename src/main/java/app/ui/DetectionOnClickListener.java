package app.ui;

import android.app.Dialog;
import android.view.View;

import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.activity.SettingsActivity;
import com.master.hiddenintruderselfie.receiver.LiveService;

public class DetectionOnClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;

    /**
     * Writes "1" to detectionBehavior, the value the off listeners reset to "0". It then starts
     * LiveService and dismisses the dialog.
     */
    public void onClick(View view) {
        PrefLoader.saveString("detectionBehavior", "1", this.activity);
        LiveService.start(this.activity);
        this.dialog.dismiss();
    }

    public DetectionOnClickListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
