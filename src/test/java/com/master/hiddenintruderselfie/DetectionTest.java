package com.master.hiddenintruderselfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;

import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.receiver.AdminReceiver;
import com.master.hiddenintruderselfie.receiver.LiveService;
import com.master.hiddenintruderselfie.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

/**
 * Detection: selfies on failed unlocks, and on every unlock while LiveService runs. AppUtils is
 * instrumented so that the picture names read Robolectric's clock, which the looper advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.master.hiddenintruderselfie.util")
public class DetectionTest {
    private Application app;

    @Before
    public void frontCameraOnePicture() {
        app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        PrefLoader.saveString("numberOfPictures", "1", app);
        PrefLoader.saveString("pictureDelay", "200", app);
    }

    private List<String> afterIdle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return AppUtils.getPictures(app);
    }

    @Test
    public void failedAttemptTakesSelfiesOnceTheDeviceCountReachesMaxAttempts() {
        PrefLoader.saveString("maxAttempts", "2", app);
        DevicePolicyManager manager = app.getSystemService(DevicePolicyManager.class);
        Object service = ReflectionHelpers.getField(manager, "mService");
        int[] failures = {1};
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.getClass().getClassLoader(), service.getClass().getInterfaces(),
                (proxy, method, args) -> method.getName().equals("getCurrentFailedPasswordAttempts") ? failures[0] : method.invoke(service, args)));
        Intent failed = new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED);

        new AdminReceiver().onReceive(app, failed);
        assertTrue(afterIdle().isEmpty());
        failures[0] = 2;
        new AdminReceiver().onReceive(app, failed);
        assertEquals(1, afterIdle().size());
    }

    @Test
    public void unlockTakesSelfiesWhileTheServiceRunsAndNotAfterItStopped() {
        ServiceController<LiveService> service = Robolectric.buildService(LiveService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(1, afterIdle().size());

        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(1, afterIdle().size());
    }

    @Test
    public void selfiesFollowCountDelayGalleryNotificationAndMaxPictures() throws Exception {
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File old = new File(dir, "1.jpg");
        old.createNewFile();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        PrefLoader.saveString("numberOfPictures", "3", app);
        AppUtils.takeSelfies(app);
        List<String> pictures = afterIdle();
        assertEquals(4, pictures.size());
        assertEquals(200, AppUtils.getPictureTime(pictures.get(0)) - AppUtils.getPictureTime(pictures.get(1)));
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        PrefLoader.saveString("saveToGallery", "1", app);
        PrefLoader.saveString("notification", "1", app);
        PrefLoader.saveString("maxPictures", "2", app);
        PrefLoader.saveString("numberOfPictures", "1", app);
        AppUtils.takeSelfies(app);
        assertEquals(2, afterIdle().size());
        assertFalse(old.exists());
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
