/*
 * Main screen showing the pictures listed by AppUtils.getPictures in a grid, with a navigation
 * drawer, a settings menu, a banner ad and an interstitial ad. onCreate writes default preferences
 * on first launch, wires the drawer and ads, and starts LiveService when a preference asks for it.
 * Each onResume runs a chain of checks: the welcome steps, then the device-admin prompt, then the
 * camera and storage permission request. Only when all of these pass are pictures older than the
 * configured age pruned, and the grid is then rebuilt from the current files. A back press closes
 * the drawer or shows an exit dialog whose buttons exit, cancel or open the store listing.
 */
package com.master.hiddenintruderselfie.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.master.hiddenintruderselfie.R;
import adapter.PictureAdapter;
import app.ui.EmptyMultiPermissionListener;
import app.ui.OpenSettingsAction;
import app.prefs.PrefLoader;
import com.master.hiddenintruderselfie.receiver.LiveService;
import com.master.hiddenintruderselfie.util.AppUtils;

import java.io.File;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate to the activity being created, so the current instance can be reached
     * statically.
     */
    public static MainActivity instance;
    public RecyclerView recyclerView;
    public TextView tvNoRecords;
    public AdView adView;
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;
    /**
     * Rebuilt on every back press made with the drawer shut, and kept so CancelClickListener and
     * onDestroy can dismiss it.
     */
    public AlertDialog exitDialog;
    /**
     * Replaced with a fresh adapter on every resume that has read permission.
     */
    public PictureAdapter pictureAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Default settings on first launch
        if (PrefLoader.loadInt("firstOpen", this) == 0) {
            // firstOpen is stored as the string "1" and read above with loadInt, so once it reads
            // as non-zero these defaults are not written again on later launches.
            PrefLoader.saveString("firstOpen", "1", this);
            PrefLoader.saveString("maxAttempts", "1", this);
            PrefLoader.saveString("numberOfPictures", "1", this);
            PrefLoader.saveString("notification", "1", this);
            PrefLoader.saveString("pictureDelay", "200", this);
            PrefLoader.saveString("pictureChecked", "1", this);
            PrefLoader.saveString("gpsChecked", "1", this);
        }
        setContentView(R.layout.activity_main);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
        instance = this;
        AppUtils.init(this);
        AppUtils.init(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        // LiveService is started from here only when the stored detectionBehavior reads as 1.
        if (PrefLoader.loadInt("detectionBehavior", this) == 1) {
            LiveService.start(this);
        }
        this.adContainer = (FrameLayout) findViewById(R.id.adView);
        // The adaptive banner width depends on the container, so load it once laid out
        this.adContainer.post(new Runnable() {
            @Override
            public void run() {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.adView = new AdView(mainActivity);
                mainActivity.adView.setAdUnitId(mainActivity.getResources().getString(R.string.banner_home_footer));
                mainActivity.adContainer.removeAllViews();
                mainActivity.adContainer.addView(mainActivity.adView);
                Display defaultDisplay = mainActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float width = (float) mainActivity.adContainer.getWidth();
                // Before layout the container can still report a width of 0, so the full screen
                // width in pixels is used instead.
                if (width == 0.0f) {
                    width = (float) displayMetrics.widthPixels;
                }
                // Dividing pixels by density gives dp: a 1080 px container at density 3.0 yields
                // 360, and that width is passed to AdSize.a.
                mainActivity.adView.setAdSize(AdSize.a(mainActivity, (int) (width / density)));
                mainActivity.adView.loadAd(new AdRequest.Builder().build());
            }
        });
        // The interstitial is requested at creation so it may already be loaded when Settings is
        // picked from the menu.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new OpenSettingsAction(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.gridview);
        this.tvNoRecords = (TextView) findViewById(R.id.tvNoRecords);
        // The empty-state text uses a font loaded from the app's bundled assets.
        this.tvNoRecords.setTypeface(Typeface.createFromAsset(getAssets(), "Ironicknf.otf"));
    }

    @Override
    public void onResume() {
        super.onResume();
        String cameraPermission = "android.permission.CAMERA";
        String writePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // Until welcomeDone reads 1, the step screen opens and neither the admin prompt nor the
        // permission check runs on this resume.
        if (PrefLoader.loadInt("welcomeDone", this) != 1) {
            startActivity(new Intent(this, StepActivity.class));
        } else if (!AppUtils.isAdminActive(this)) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Adminstrator access");
            builder.setMessage("Device Administrator permission required to run this app.");
            DialogInterface.OnClickListener grantListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // If admin access is still inactive when the user returns, the next resume
                    // shows this dialog again.
                    AppUtils.requestAdmin(MainActivity.this);
                }
            };
            builder.setPositiveButton("GRANT", grantListener);
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            };
            builder.setNegativeButton("No", cancelListener);
            builder.create().show();
        } else {
            // Cleanup needs the camera, write and read permissions: all three must be
            // granted before old pictures are pruned.
            boolean permissionsGranted = ContextCompat.checkSelfPermission(this, cameraPermission) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, writePermission) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (!permissionsGranted) {
                // Pruning is skipped on this pass and can only happen on a later resume once all
                // three permissions read as granted.
                Dexter.withActivity(this).withPermissions(cameraPermission, writePermission, "android.permission.READ_EXTERNAL_STORAGE").withListener(new EmptyMultiPermissionListener(this)).check();
            } else {
                // oldPictures is the age limit in days, and a value of 0 or less turns pruning
                // off.
                int maxDays = PrefLoader.loadInt("oldPictures", this);
                // Delete pictures older than the configured number of days
                if (maxDays > 0) {
                    List<String> pictures = AppUtils.getPictures(this);
                    Log.e("tag9", "remove old pics " + maxDays);
                    int i = 0;
                    while (i < pictures.size()) {
                        // getPictureTime is treated as epoch milliseconds and integer division
                        // truncates, so a picture 3.9 days old counts as 3 days; with a limit of 3
                        // it is kept, and it is deleted only once it reaches 4 whole days.
                        long days = (System.currentTimeMillis() - AppUtils.getPictureTime(pictures.get(i))) / 1000 / 60 / 60 / 24;
                        if (days > maxDays) {
                            Log.e("tag9", "dif :" + days + " delete");
                            File file = new File(pictures.get(i));
                            if (file.exists()) {
                                // If delete fails, the file stays on disk and still appears in the
                                // grid built below.
                                file.delete();
                            }
                        } else {
                            Log.e("tag9", "dif :" + days);
                        }
                        i++;
                    }
                }
            }
        }
        // The grid depends only on read permission, so it is refreshed whichever branch above ran,
        // and a fresh adapter reflects files deleted just above or added since the last resume.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // Pictures are laid out three per row.
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            this.pictureAdapter = new PictureAdapter(this, AppUtils.getPictures(this));
            this.recyclerView.setAdapter(this.pictureAdapter);
            // Each resume shows either the grid or the empty-state text, and that text replaces
            // the grid when there are no pictures.
            if (((PictureAdapter) this.recyclerView.getAdapter()).paths.size() == 0) {
                this.recyclerView.setVisibility(View.GONE);
                this.tvNoRecords.setVisibility(View.VISIBLE);
            } else {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.tvNoRecords.setVisibility(View.GONE);
            }
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.tvNoRecords.setVisibility(View.VISIBLE);
        }
        // adView stays null until the runnable posted in onCreate has run, which is why onPause
        // and onDestroy guard it the same way.
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /** Settings shows the interstitial when it is loaded, which opens Settings as it closes. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else {
                startActivity(new Intent(this, SettingsActivity.class));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false keeps the tapped drawer item from being shown as selected, and no drawer
        // item starts any action here.
        return false;
    }

    class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closing the activity leads to onDestroy, which dismisses the exit dialog if it is
            // still showing.
            MainActivity.this.finish();
        }
    }

    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Relies on exitDialog having been assigned in onBackPressed before this listener was
            // attached.
            MainActivity.this.exitDialog.dismiss();
        }
    }

    class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The market scheme opens the store app; when no activity handles it, the catch
                // falls back to the store's web page for the same package.
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + MainActivity.this.getPackageName())));
            } catch (ActivityNotFoundException unused) {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed first, and the exit dialog is shown
        // only on a back press with the drawer shut.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        // A new dialog view is inflated on each back press, so listeners are never shared between
        // dialogs.
        View inflate = getLayoutInflater().inflate(R.layout.rate_dialog, null);
        TextView textView = (TextView) inflate.findViewById(R.id.exit);
        TextView textView2 = (TextView) inflate.findViewById(R.id.cancel);
        TextView textView3 = (TextView) inflate.findViewById(R.id.ratenow);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        this.exitDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        this.exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.exitDialog.show();
        // The listeners are attached after show; the dialog's views already exist, so the order
        // does not matter.
        textView.setOnClickListener(new ExitClickListener());
        textView2.setOnClickListener(new CancelClickListener());
        textView3.setOnClickListener(new RateClickListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        AlertDialog alertDialog = this.exitDialog;
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            this.exitDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdView adView = this.adView;
        if (adView != null) {
            // Pausing the banner mirrors the resume call in onResume and is skipped while the
            // banner is not yet created.
            adView.pause();
        }
    }
}
