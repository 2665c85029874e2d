package app.ui;

import android.app.Dialog;
import android.view.View;

import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.activity.SettingsActivity;
import com.master.hiddenintruderselfie.receiver.LiveService;

public class DetectionOffConfirmListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;

    /**
     * Identical to DetectionOffClickListener: it stores "0" under detectionBehavior, stops
     * LiveService and dismisses the dialog. Keep both in step when changing either.
     */
    public void onClick(View view) {
        PrefLoader.saveString("detectionBehavior", "0", this.activity);
        LiveService.stop(this.activity);
        this.dialog.dismiss();
    }

    public DetectionOffConfirmListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
