/*
 * Robolectric tests that open SettingsActivity and drive its toolbar, picker dialogs, radio
 * dialog, switches and Drive sign-in as a user would. Tests seed preferences as strings through
 * PrefLoader, click views, then read most results back as ints and check the row text. Each dialog
 * is taken with ShadowDialog.getLatestDialog straight after the click that shows it. Work posted
 * to the main looper, such as the banner and the stubbed sign-in callbacks, runs only once the
 * looper is idled.
 */
package com.master.hiddenintruderselfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.prefs.PrefLoader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.master.hiddenintruderselfie.activity.SettingsActivity;
import com.master.hiddenintruderselfie.receiver.LiveService;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.polak.clicknumberpicker.ClickNumberPickerView;

/** SettingsActivity as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric's application, fetched before each test; every PrefLoader seed and check goes
     * through it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs create through resume and visible, so the views exist before any click; each
     * call builds a fresh activity that reloads the saved preferences.
     */
    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void toolbarTitledSettingsGoesBackAndTheBannerLoadsAfterLayout() {
        SettingsActivity settings = open();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
        // The test expects the banner to be the adView container's first child only after posted
        // main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.adView, ((ViewGroup) settings.findViewById(R.id.adView)).getChildAt(0));

        Toolbar toolbar = settings.findViewById(R.id.toolbarS);
        // The navigation button is an ImageButton child of the toolbar, so clicking each
        // ImageButton presses it; the activity must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clickPickerRowsSaveOnOkAndLeaveOnCancel() {
        PrefLoader.saveString("maxAttempts", "2", app);
        SettingsActivity settings = open();
        settings.findViewById(R.id.maxwrongAttempts).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ClickNumberPickerView picker = dialog.findViewById(R.id.number_picker);
        assertEquals(2f, picker.getValue(), 0f);
        // The picker stub's children are minus, value and plus, so child 2 adds one: the seeded 2
        // becomes 3, which OK saves and shows.
        picker.getChildAt(2).performClick();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(3, PrefLoader.loadInt("maxAttempts", app));
        assertEquals("3", text(settings, R.id.txtmaxwrongAttempts));

        // Unseeded, numberOfPictures starts at 0; plus moves the picker to 1, but Cancel must
        // close the dialog and keep 0 saved and shown.
        settings.findViewById(R.id.numberOfPictures).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((ClickNumberPickerView) dialog.findViewById(R.id.number_picker)).getChildAt(2).performClick();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, PrefLoader.loadInt("numberOfPictures", app));
        assertEquals("0", text(settings, R.id.txtnumberOfPictures));
    }

    @Test
    public void numberPickerRowsRangeZeroTo500SaveOnOkAndLeaveOnCancel() {
        PrefLoader.saveString("maxPictures", "7", app);
        SettingsActivity settings = open();
        settings.findViewById(R.id.maxPictures).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker opens at the saved 7 with bounds 0 to 500; setValue(42) followed by OK stores
        // 42.
        NumberPicker picker = dialog.findViewById(R.id.numberPik);
        assertEquals(7, picker.getValue());
        assertEquals(0, picker.getMinValue());
        assertEquals(500, picker.getMaxValue());
        picker.setValue(42);
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(42, PrefLoader.loadInt("maxPictures", app));
        assertEquals("42", text(settings, R.id.txtmaxPictures));

        settings.findViewById(R.id.oldPictures).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPik)).setValue(9);
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals(0, PrefLoader.loadInt("oldPictures", app));
        assertEquals("0", text(settings, R.id.txtoldPictures));
    }

    @Test
    public void detectionBehaviourFailStopsAndAlwaysStartsTheService() {
        PrefLoader.saveString("detectionBehavior", "1", app);
        SettingsActivity settings = open();
        settings.findViewById(R.id.detectionBehavior).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Seed 1 checks the always radio; tapping fail alone, with no OK, saves 0, stops
        // LiveService and closes the dialog.
        assertTrue(((RadioButton) dialog.findViewById(R.id.always)).isChecked());
        dialog.findViewById(R.id.fail).performClick();
        assertEquals(0, PrefLoader.loadInt("detectionBehavior", app));
        assertEquals(LiveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        settings.findViewById(R.id.detectionBehavior).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.fail)).isChecked());
        // Tapping the always row's holder, not its radio, must also save 1 and start LiveService.
        dialog.findViewById(R.id.alwaysHolder).performClick();
        assertEquals(1, PrefLoader.loadInt("detectionBehavior", app));
        assertEquals(LiveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void switchesAndTheirRowsSaveTheNewStateThatReopeningShows() {
        PrefLoader.saveString("notification", "1", app);
        SettingsActivity settings = open();
        // Seeded 1, the notification switch flips to 0; the unseeded saveToGallery turns on
        // through its row and saves 1.
        settings.findViewById(R.id.notification).performClick();
        assertEquals(0, PrefLoader.loadInt("notification", app));
        settings.findViewById(R.id.saveToGalleryHolder).performClick();
        assertEquals(1, PrefLoader.loadInt("saveToGallery", app));

        // The new activity rereads storage, so these states prove the clicks were saved.
        settings = open();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.notification)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.saveToGallery)).isChecked());
    }

    @Test
    public void driveSignInSavesTheAccountRefusalSwitchesOffAndOffRevokes() {
        SettingsActivity settings = open();
        SwitchCompat drive = settings.findViewById(R.id.checkboxDrive);
        ShadowActivity shadow = shadowOf(settings);
        // Turning Drive on starts sign-in for a result with request code 55; the reply carries a
        // stub account in the googleSignInAccount extra.
        drive.performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(55, request.requestCode);
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("owner@example.com")));
        // Idling runs callbacks posted to the main looper, where the stubbed tasks send their
        // listeners; only then must the email be stored under drive_account and shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("owner@example.com", settings.preferences.getString("drive_account", ""));
        assertEquals(settings.getString(R.string.drive_account_used, "owner@example.com"), text(settings, R.id.drive_account));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.drive_account).getVisibility());

        // Turning Drive off runs the stubbed revoke, whose success task lets the idle clear the
        // saved account to empty.
        drive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", settings.preferences.getString("drive_account", ""));

        drive.performClick();
        // A third click signs in again; RESULT_CANCELED with no data must toast the denial and
        // leave the switch off.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(settings.getString(R.string.drive_access_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(drive.isChecked());
    }
}
