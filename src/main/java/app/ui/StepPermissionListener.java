package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.master.hiddenintruderselfie.activity.StepActivity;

import java.util.List;

public class StepPermissionListener implements MultiplePermissionsListener {

    /**
     * Lets the permission request go on without showing any rationale. Results are then ignored,
     * and the activity argument is not kept.
     */
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    public StepPermissionListener(StepActivity activity) {
    }

    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }
}
