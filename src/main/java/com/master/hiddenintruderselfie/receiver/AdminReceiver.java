package com.master.hiddenintruderselfie.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;

import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.util.AppUtils;

/**
 * The app's device admin: once the failed unlock attempts reach "maxAttempts", takes the selfies.
 */
public class AdminReceiver extends DeviceAdminReceiver {
    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (manager.getCurrentFailedPasswordAttempts() >= PrefLoader.loadInt("maxAttempts", context)) {
            AppUtils.takeSelfies(context);
        }
    }
}
