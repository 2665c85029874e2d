package com.master.hiddenintruderselfie.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.master.hiddenintruderselfie.util.AppUtils;

/**
 * Runs while detection is set to "always": every unlock (ACTION_USER_PRESENT) takes the selfies.
 */
public class LiveService extends Service {
    private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtils.takeSelfies(context);
        }
    };

    public static void start(Context context) {
        context.startService(new Intent(context, LiveService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LiveService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
