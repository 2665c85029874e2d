package app.ui;

import android.app.Dialog;
import android.view.View;

import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.activity.SettingsActivity;
import com.master.hiddenintruderselfie.receiver.LiveService;

public class DetectionOnConfirmListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;

    /**
     * Same steps as DetectionOnClickListener: save "1" under detectionBehavior, start LiveService,
     * dismiss the dialog. A change to one should be mirrored in the other.
     */
    public void onClick(View view) {
        PrefLoader.saveString("detectionBehavior", "1", this.activity);
        LiveService.start(this.activity);
        this.dialog.dismiss();
    }


    public DetectionOnConfirmListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
