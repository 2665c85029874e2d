package com.master.hiddenintruderselfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.prefs.PrefLoader;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.master.hiddenintruderselfie.activity.MainActivity;
import com.master.hiddenintruderselfie.activity.SettingsActivity;
import com.master.hiddenintruderselfie.activity.StepActivity;
import com.master.hiddenintruderselfie.receiver.AdminReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** MainActivity's flow: first launch, welcome steps, device admin, permissions, back, Settings. */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A request that no DexterActivity answered stays open in Dexter's static instance
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    private void welcomed(boolean admin) {
        PrefLoader.saveString("welcomeDone", "1", app);
        if (admin) {
            shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, AdminReceiver.class));
        }
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchStoresTheDefaultsOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, PrefLoader.loadInt("maxAttempts", app));
        assertEquals(1, PrefLoader.loadInt("numberOfPictures", app));
        assertEquals(1, PrefLoader.loadInt("notification", app));
        assertEquals(200, PrefLoader.loadInt("pictureDelay", app));

        PrefLoader.saveString("maxAttempts", "3", app);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, PrefLoader.loadInt("maxAttempts", app));
    }

    @Test
    public void welcomeStepAsksPermissionsThenMainMovesOnToAdmin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(StepActivity.class.getName(), nextStarted());

        StepActivity step = Robolectric.buildActivity(StepActivity.class).setup().get();
        step.findViewById(R.id.next).performClick();
        assertEquals(1, PrefLoader.loadInt("welcomeDone", app));
        assertTrue(step.isFinishing());
        assertEquals(DexterActivity.class.getName(), nextStarted());

        main.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adminDialogGrantOpensAddDeviceAdminAndNoDismisses() {
        welcomed(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Adminstrator access", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, intent.getAction());
        assertEquals(new ComponentName(app, AdminReceiver.class), intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        main.pause().resume();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void missingPermissionsAreAskedThroughDexterEvenAfterADenial() {
        welcomed(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(DexterActivity.class.getName(), nextStarted());

        // Denied once before: Dexter asks for the rationale first, then the system is asked
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class).setup().get();
        assertNotNull(shadowOf(dexter).getLastRequestedPermission());
    }

    @Test
    public void backClosesTheDrawerThenTheRateDialogExitsCancelsOrRates() {
        welcomed(true);
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(main.exitDialog);

        main.onBackPressed();
        main.exitDialog.findViewById(R.id.cancel).performClick();
        assertFalse(main.exitDialog.isShowing());

        main.onBackPressed();
        main.exitDialog.findViewById(R.id.ratenow).performClick();
        assertEquals(Uri.parse("market://details?id=com.master.hiddenintruderselfie"), shadowOf(app).getNextStartedActivity().getData());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.master.hiddenintruderselfie"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        main.exitDialog.findViewById(R.id.ratenow).performClick();
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());

        main.exitDialog.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsItemShowsTheInterstitialWhichOpensSettings() {
        welcomed(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        assertTrue(shadowOf(main).clickMenuItem(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), nextStarted());
        assertTrue(main.interstitialAd.isLoaded());
    }
}
