package app.ui;

import android.app.Dialog;
import android.view.View;

import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.activity.SettingsActivity;
import com.master.hiddenintruderselfie.receiver.LiveService;

public class DetectionOffClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;

    /**
     * Saves detectionBehavior "0" before stopping LiveService, then closes the dialog.
     * DetectionOffConfirmListener performs exactly the same steps.
     */
    public void onClick(View view) {
        PrefLoader.saveString("detectionBehavior", "0", this.activity);
        LiveService.stop(this.activity);
        this.dialog.dismiss();
    }

    public DetectionOffClickListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
