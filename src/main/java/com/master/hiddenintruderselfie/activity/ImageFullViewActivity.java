package com.master.hiddenintruderselfie.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import adapter.ImagePagerAdapter;

import com.master.hiddenintruderselfie.R;

/**
 * Shows the pictures full size, from the one tapped, under its date.
 */
public class ImageFullViewActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_full_view);
        ((TextView) findViewById(R.id.date)).setText(getIntent().getStringExtra("dateT"));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), getIntent().getStringArrayExtra("string-array")));
        pager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }
}
