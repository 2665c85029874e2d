package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.master.hiddenintruderselfie.activity.MainActivity;

import java.util.List;

/**
 * Lets the request go on without showing any rationale, like StepPermissionListener, and ignores
 * every result. The activity argument is not stored.
 */
public class EmptyMultiPermissionListener implements MultiplePermissionsListener {

    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    public EmptyMultiPermissionListener(MainActivity activity) {
    }

    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }
}
