package com.master.hiddenintruderselfie.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.R;
import com.master.hiddenintruderselfie.receiver.AdminReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtils {
    /** The screen width in pixels, that the settings dialogs size themselves by. */
    public static int screenWidth;

    public static void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isAdminActive(Context context) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return manager.isAdminActive(new ComponentName(context, AdminReceiver.class));
    }

    public static void requestAdmin(Activity activity) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(activity, AdminReceiver.class));
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Lets the app notice failed unlock attempts.");
        activity.startActivity(intent);
    }

    /** The .jpg pictures in the app's pictures folder, newest first. */
    public static List<String> getPictures(Context context) {
        List<String> pictures = new ArrayList<>();
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    pictures.add(file.getAbsolutePath());
                }
            }
        }
        Collections.sort(pictures, (a, b) -> Long.compare(getPictureTime(b), getPictureTime(a)));
        return pictures;
    }

    /** The milliseconds that a picture's file name holds, as PictureAdapter.formatDate reads them. */
    public static long getPictureTime(String path) {
        return Long.parseLong(path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
    }

    /** Takes "numberOfPictures" selfies with the front camera, "pictureDelay" ms apart. */
    public static void takeSelfies(Context context) {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        if (cameraId < 0) {
            Log.e("AppUtils", "no front camera");
            return;
        }
        try {
            Camera camera = Camera.open(cameraId);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            takeSelfie(context.getApplicationContext(), camera, PrefLoader.loadInt("numberOfPictures", context));
        } catch (IOException | RuntimeException e) {
            Log.e("AppUtils", "camera unavailable", e);
        }
    }

    private static void takeSelfie(final Context context, final Camera camera, final int left) {
        if (left <= 0) {
            camera.release();
            if (PrefLoader.loadInt("notification", context) == 1) {
                notifyIntruder(context);
            }
            return;
        }
        camera.takePicture(null, null, (data, unused) -> {
            savePicture(context, data);
            camera.startPreview();
            new Handler(Looper.getMainLooper()).postDelayed(() -> takeSelfie(context, camera, left - 1),
                    PrefLoader.loadInt("pictureDelay", context));
        });
    }

    private static void savePicture(Context context, byte[] data) {
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            if (PrefLoader.loadInt("saveToGallery", context) == 1) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream gallery = context.getContentResolver().openOutputStream(uri)) {
                    gallery.write(data);
                }
            }
        } catch (IOException e) {
            Log.e("AppUtils", "picture or its gallery copy not written", e);
        }
        int maxPictures = PrefLoader.loadInt("maxPictures", context);
        List<String> pictures = getPictures(context);
        for (int i = maxPictures; maxPictures > 0 && i < pictures.size(); i++) {
            new File(pictures.get(i)).delete();
        }
    }

    private static void notifyIntruder(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("intruder", "Intruder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(1, new NotificationCompat.Builder(context, "intruder")
                .setSmallIcon(R.drawable.ic_intruder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("An intruder was photographed")
                .setAutoCancel(true)
                .build());
    }
}
