package com.master.hiddenintruderselfie.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PrefLoader;
import app.ui.StepPermissionListener;

import com.karumi.dexter.Dexter;
import com.master.hiddenintruderselfie.R;

/**
 * The welcome step: asks for the camera and storage, then marks the welcome as done.
 */
public class StepActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_step);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dexter.withActivity(StepActivity.this).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new StepPermissionListener(StepActivity.this)).check();
                PrefLoader.saveString("welcomeDone", "1", StepActivity.this);
                finish();
            }
        });
    }
}
