/*
 * Presents the app's settings screen. Each row shows an integer read through PrefLoader.loadInt,
 * and a tap opens a picker dialog or flips a switch that writes the value back through
 * PrefLoader.saveString. The numeric rows share two dialog helpers, showNumberPicker with explicit
 * bounds and showClickNumberPicker without. The Drive switch starts a sign-in with
 * startActivityForResult under request code 55, and onActivityResult then stores the account under
 * "drive_account" or turns the switch back off. A banner is built after the ad container is laid
 * out, and the lifecycle methods call into it once it exists.
 */
package com.master.hiddenintruderselfie.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.a.f_2;
import c.c.b.b.a.h_2;
import c.c.b.b.i.b0;
import c.c.b.b.i.d_2;
import c.c.b.b.i.e_2;
import c.c.b.b.i.j;

import app.prefs.PrefLoader;
import app.ui.DetectionOffClickListener;
import app.ui.DetectionOffConfirmListener;
import app.ui.DetectionOnClickListener;
import app.ui.DetectionOnConfirmListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.master.hiddenintruderselfie.R;
import com.master.hiddenintruderselfie.util.AppUtils;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import pl.polak.clicknumberpicker.ClickNumberPickerView;

public class SettingsActivity extends AppCompatActivity {

    public static final int ZERO = 0;
    public FrameLayout adContainer;
    /**
     * Null until loadBanner runs from the posted runnable, so every lifecycle method checks it
     * before use.
     */
    public h_2 adView;
    /**
     * Set in onCreate before any listener can fire. The Drive account is kept here directly under
     * "drive_account", while the other settings go through PrefLoader.
     */
    public SharedPreferences preferences;

    public LinearLayout maxWrongAttemptsHolder;
    public LinearLayout numberOfPicturesHolder;
    public LinearLayout maxPicturesHolder;
    public LinearLayout oldPicturesHolder;
    public LinearLayout detectionBehaviorHolder;

    public TextView maxWrongAttemptsText;
    public TextView numberOfPicturesText;
    public TextView maxPicturesText;
    public TextView oldPicturesText;
    /**
     * Kept as fields, with driveCheckbox below, because onActivityResult and the asynchronous task
     * handlers use them after onCreate has returned.
     */
    public TextView driveAccountText;

    public SwitchCompat driveCheckbox;

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        super.onActivityResult(requestCode, resultcode, data);

        // Only 55, the code the Drive switch passes to startActivityForResult, is handled; any
        // other request code is left to super alone.
        if (requestCode == 55) {
            if (resultcode == Activity.RESULT_OK && data != null) {
                c.c.b.b.c.p.a_2 googleSignInHelper = c.c.b.b.b.e.d.c.h_2.a;
                // When no account comes back, the result is built with a null account and the
                // returned status, or Status.l_2 if the status extra is missing too.
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                c.c.b.b.b.e.d.b_2 signInResult;
                if (signInAccount == null) {
                    signInResult = new c.c.b.b.b.e.d.b_2(null, status == null ? Status.l_2 : status);
                } else {
                    signInResult = new c.c.b.b.b.e.d.b_2(signInAccount, Status.j);
                }
                GoogleSignInAccount resultAccount = signInResult.k;
                // The task is built from the account only when signInResult.j.A() holds and an
                // account is present; otherwise it is built from signInResult.j alone.
                c.c.b.b.i.h_2 signInTask = signInResult.j.A() && resultAccount != null
                        ? c.c.b.b.c.l.G(resultAccount)
                        : c.c.b.b.c.l.F(c.c.b.b.c.l.H(signInResult.j));
                // Cast to b0 so handlers can be attached with c and b, both run on the executor
                // j.a.
                b0 task = (b0) signInTask;
                Executor executor = j.a;
                task.c(executor,
                        new e_2() {
                            @Override
                            public void a(Object result) {
                                // The handler receives the GoogleSignInAccount, and its m field is
                                // stored and shown under the switch.
                                String account = ((GoogleSignInAccount) result).m;
                                // apply writes in the background; onCreate later checks this value
                                // to decide whether the switch starts on.
                                preferences.edit().putString("drive_account", account).apply();
                                driveAccountText.setVisibility(View.VISIBLE);
                                driveAccountText.setText(getString(R.string.drive_account_used, account));
                            }
                        });
                // A failure is logged and, as for a refusal, the switch is turned off. The stored
                // account is not changed here.
                task.b(executor, new d_2() {
                    @Override
                    public void d(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SettingsActivity.this, R.string.drive_access_denied, Toast.LENGTH_SHORT).show();
                        driveCheckbox.setChecked(false);
                    }
                });

            } else {
                // setChecked(false) on the switch the user just turned on fires its change
                // listener with false, which hides the account text and starts the revoke branch.
                Toast.makeText(this, R.string.drive_access_denied, Toast.LENGTH_SHORT).show();
                driveCheckbox.setChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbarS);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Settings");

        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        adContainer = findViewById(R.id.adView);
        // Posted so the banner is built after layout; getAdSize reads adContainer.getWidth(),
        // which is 0 before the container has been measured.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });



        // Must be assigned before the Drive section below reads "drive_account".
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        maxWrongAttemptsHolder = (LinearLayout) findViewById(R.id.maxwrongAttempts);
        numberOfPicturesHolder = (LinearLayout) findViewById(R.id.numberOfPictures);
        maxPicturesHolder = (LinearLayout) findViewById(R.id.maxPictures);
        oldPicturesHolder = (LinearLayout) findViewById(R.id.oldPictures);


        maxWrongAttemptsText= (TextView) findViewById(R.id.txtmaxwrongAttempts);
        numberOfPicturesText= (TextView) findViewById(R.id.txtnumberOfPictures);
        maxPicturesText= (TextView) findViewById(R.id.txtmaxPictures);
        oldPicturesText= (TextView) findViewById(R.id.txtoldPictures);

        // Each row's text is filled from the stored value before its click listener is attached,
        // so the row opens showing the current setting.
        maxWrongAttemptsText.setText(Integer.toString(PrefLoader.loadInt("maxAttempts", this)));

        maxWrongAttemptsHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Max wrong attempts and selfie count use the click picker, which gets no minimum
                // or maximum here.
                showClickNumberPicker("maxAttempts", "Max wrong attempt",maxWrongAttemptsText);
            }
        });



        numberOfPicturesText.setText(Integer.toString(PrefLoader.loadInt("numberOfPictures",this)));


        numberOfPicturesHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClickNumberPicker("numberOfPictures","Selfie capture count",numberOfPicturesText);
            }
        });

        detectionBehaviorHolder = findViewById(R.id.detectionBehavior);
        detectionBehaviorHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(SettingsActivity.this);
                dialog.setContentView(R.layout.detect_behavior_layout);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                View bg = dialog.findViewById(R.id.bg);
                // The dialog width is 85% of AppUtils.screenWidth. For example, 1080 gives 918. It is
                // set after show(), once the content view exists.
                bg.getLayoutParams().width = (int) (AppUtils.screenWidth*0.85);
                final RadioButton always = (RadioButton)dialog.findViewById(R.id.always);
                final RadioButton fail = (RadioButton)dialog.findViewById(R.id.fail);
                // A stored 1 checks "always"; any other value checks "fail".
                if(PrefLoader.loadInt("detectionBehavior",SettingsActivity.this)==1){
                    always.setChecked(true);
                }else{
                    fail.setChecked(true);
                }
                // Each radio button and each holder row gets its own listener from app.ui, all
                // given this activity and the dialog.
                fail.setOnClickListener(new DetectionOffClickListener(SettingsActivity.this,dialog));
                dialog.findViewById(R.id.failHolder).setOnClickListener(new DetectionOffConfirmListener(SettingsActivity.this,dialog));
                always.setOnClickListener(new DetectionOnClickListener(SettingsActivity.this,dialog));
                dialog.findViewById(R.id.alwaysHolder).setOnClickListener(new DetectionOnConfirmListener(SettingsActivity.this,dialog));
            }
        });



        maxPicturesText.setText(Integer.toString(PrefLoader.loadInt("maxPictures",this)));



        maxPicturesHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String savedLabel =  "maxPictures";
                String title = "Max Pictures";
                // Max and old pictures use the bounded picker, limited to 0 through 500.
                showNumberPicker(savedLabel,title,0,500,maxPicturesText);
            }
        });


        oldPicturesText.setText(Integer.toString(PrefLoader.loadInt("oldPictures",this )));

        oldPicturesHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String savedLabel = "oldPictures";
                String title = "Old Pictures";
                showNumberPicker(savedLabel,title,0,500,oldPicturesText);
            }
        });

        final SwitchCompat notification = (SwitchCompat) findViewById(R.id.notification);
        final SwitchCompat saveToGallery = (SwitchCompat) findViewById(R.id.saveToGallery);
        final View notificationHolderView = findViewById(R.id.notificationHolder);
        final View saveToGalleryHolderView = findViewById(R.id.saveToGalleryHolder);


        // A switch starts on only when its stored int is exactly 1.
        notification.setChecked(PrefLoader.loadInt("notification", this)==1 );
        saveToGallery.setChecked(PrefLoader.loadInt("saveToGallery",this )==1);


        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch has already toggled by the time onClick runs, so its new state is
                // saved as "1" or "0".
                String saveThis = notification.isChecked()?"1":"0";
                PrefLoader.saveString("notification",saveThis ,SettingsActivity.this);
            }
        });

        notificationHolderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row toggles the switch by hand and then saves, so both paths store
                // the same "1"/"0" encoding.
                notification.setChecked(!notification.isChecked());

                PrefLoader.saveString("notification", notification.isChecked()?"1":"0",SettingsActivity.this);
            }
        });


        saveToGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pair of switch and row handlers as for notification, under the
                // "saveToGallery" key.
                PrefLoader.saveString("saveToGallery", saveToGallery.isChecked()?"1":"0",SettingsActivity.this);
            }
        });


        saveToGalleryHolderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveToGallery.setChecked(!saveToGallery.isChecked());
                PrefLoader.saveString("saveToGallery", saveToGallery.isChecked()?"1":"0",SettingsActivity.this);
            }
        });


        //Google drive
        driveAccountText = findViewById(R.id.drive_account);
        driveCheckbox = findViewById(R.id.checkboxDrive);
        String account = preferences.getString("drive_account", "");
        // An empty stored account means Drive is off. These setChecked calls run before the
        // listener is attached below, so restoring the state starts no sign-in or revoke.
        if (account.equals("")) {
            driveCheckbox.setChecked(false);
            driveAccountText.setVisibility(View.GONE);

        } else {
            driveCheckbox.setChecked(true);
            driveAccountText.setText(getString(R.string.drive_account_used, account));
        }
        // Fires on every change of the checked state, including the setChecked(false) calls in
        // onActivityResult and its failure handler.
        driveCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Default sign-in options extended with the Drive file scope
                    GoogleSignInOptions defaultOptions = GoogleSignInOptions.o;
                    Objects.requireNonNull(defaultOptions, "null reference");
                    // The default scopes are copied into a HashSet, so adding a scope that is
                    // already present has no effect before the list is passed to the options
                    // constructor.
                    HashSet scopes = new HashSet<>(defaultOptions.r);
                    Account signInAccount = defaultOptions.s;
                    Map<Integer, c.c.b.b.b.e.d.c.a_2> extensions = GoogleSignInOptions.B(defaultOptions.y);
                    scopes.add(GoogleSignInOptions.k);
                    scopes.add(new Scope("https://www.googleapis.com/auth/drive.file"));
                    if (scopes.contains(GoogleSignInOptions.n)) {
                        Scope replacedScope = GoogleSignInOptions.m;
                        if (scopes.contains(replacedScope)) {
                            scopes.remove(replacedScope);
                        }
                    }
                    if (defaultOptions.t && (signInAccount == null || !scopes.isEmpty())) {
                        scopes.add(GoogleSignInOptions.l_2);
                    }
                    GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), signInAccount,
                            defaultOptions.t, defaultOptions.u, defaultOptions.v, defaultOptions.w, defaultOptions.x,
                            extensions, defaultOptions.z);
                    c.c.b.b.b.e.d.a_2 signInClient = new c.c.b.b.b.e.d.a_2(SettingsActivity.this, options);
                    Context context = signInClient.a;
                    Intent signInIntent;
                    // Sign-in intent depends on the available implementation
                    switch (c.c.b.b.b.e.d.h_2.a[signInClient.c() - 1]) {
                        case 1:
                            c.c.b.b.b.e.d.c.h_2.a.a("getFallbackSignInIntent()");
                            signInIntent = c.c.b.b.b.e.d.c.h_2.a(context, signInClient.c_4);
                            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        case 2:
                            signInIntent = c.c.b.b.b.e.d.c.h_2.a(context, signInClient.c_4);
                            break;
                        default:
                            c.c.b.b.b.e.d.c.h_2.a.a("getNoImplementationSignInIntent()");
                            signInIntent = c.c.b.b.b.e.d.c.h_2.a(context, signInClient.c_4);
                            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                    }
                    // The result comes back to onActivityResult under request code 55.
                    startActivityForResult(signInIntent, 55);

                } else {
                    driveAccountText.setVisibility(View.GONE);
                    // The off branch builds the same options as the on branch, so the client used
                    // to revoke matches the one used to sign in.
                    GoogleSignInOptions defaultOptions = GoogleSignInOptions.o;
                    Objects.requireNonNull(defaultOptions, "null reference");
                    HashSet scopes = new HashSet<>(defaultOptions.r);
                    Account signInAccount = defaultOptions.s;
                    Map<Integer, c.c.b.b.b.e.d.c.a_2> extensions = GoogleSignInOptions.B(defaultOptions.y);
                    scopes.add(GoogleSignInOptions.k);
                    scopes.add(new Scope("https://www.googleapis.com/auth/drive.file"));
                    if (scopes.contains(GoogleSignInOptions.n)) {
                        Scope replacedScope = GoogleSignInOptions.m;
                        if (scopes.contains(replacedScope)) {
                            scopes.remove(replacedScope);
                        }
                    }
                    if (defaultOptions.t && (signInAccount == null || !scopes.isEmpty())) {
                        scopes.add(GoogleSignInOptions.l_2);
                    }
                    GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), signInAccount,
                            defaultOptions.t, defaultOptions.u, defaultOptions.v, defaultOptions.w, defaultOptions.x,
                            extensions, defaultOptions.z);
                    // Revoke the Drive access
                    c.c.b.b.i.h_2<Void> revokeTask = new c.c.b.b.b.e.d.a_2(SettingsActivity.this, options).b();
                    b0<Void> revokeTaskImpl = (b0) revokeTask;
                    Executor executor = j.a;
                    // drive_account is cleared only on success. On failure only the stack trace is
                    // printed and the stored account stays, so the next onCreate shows the switch
                    // as on again.
                    revokeTaskImpl.c(executor, new e_2() {
                        @Override
                        public void a(Object result) {
                            preferences.edit().putString("drive_account", "").apply();
                        }
                    });
                    revokeTaskImpl.b(executor, new d_2() {
                        @Override
                        public void d(Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner may not exist yet if the posted loadBanner has not run.
        if (adView != null) {
            adView.a();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.c();
        }
    }


    /**
     * Loads the banner into the ad container.
     */

    private void loadBanner() {
        // A new view is made on each call, and the container is emptied first so it only ever
        // holds this one view. The ad unit id comes from a string resource.
        adView = new h_2(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_home_footer));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added, from the container's width at this moment.
        f_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        c.c.b.b.a.e_2 adRequest = new c.c.b.b.a.e_2.a_2().a();
        adView.b(adRequest);
    }


    /**
     * Converts the container width from pixels to density-independent units. For example, 1080 px
     * at density 2.75 gives 392.7, which truncates to 392. If the container still reports 0, the
     * full display width is used.
     */
    private f_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return f_2.a(this, adWidth);
    }




    /**
     * Opens a bounded picker dialog for the int stored under KEY. OK saves the value and shows it
     * in targetTextview; Cancel only closes the dialog.
     */
    public void showNumberPicker(final  String KEY, String Title,int min,int max,final TextView targetTextview){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.int_value_input);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        ((TextView)dialog.findViewById(R.id.title)).setText(Title);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.numberPik);
        // The bounds are set before the stored value, so that value is applied against the
        // min..max range.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(PrefLoader.loadInt(KEY, this));

        View bg = dialog.findViewById(R.id.bg);
        // Dialog width is 85% of AppUtils.screenWidth, set after show() once the content view
        // exists.
        bg.getLayoutParams().width = (int) (AppUtils.screenWidth*0.85);

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                int val = picker.getValue();
                // Saved as a decimal string, so 25 is stored as "25" and read back later as an int
                // through PrefLoader.loadInt.
                PrefLoader.saveString(KEY, val+"", SettingsActivity.this);
                targetTextview.setText(Integer.toString(val));

            }
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }


    /**
     * Same flow as showNumberPicker, but with a ClickNumberPickerView whose range is not set here.
     */
    public void showClickNumberPicker(final  String KEY, String Title,final TextView targetTextview){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.int_value_input_new);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        ((TextView)dialog.findViewById(R.id.title)).setText(Title);
        final ClickNumberPickerView picker = (ClickNumberPickerView) dialog.findViewById(R.id.number_picker);

        picker.setPickerValue(PrefLoader.loadInt(KEY, this));

        View bg = dialog.findViewById(R.id.bg);
        bg.getLayoutParams().width = (int) (AppUtils.screenWidth*0.85);

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The picker's value is cast to int before it is saved and shown.
                int val = (int)picker.getValue();
                PrefLoader.saveString(KEY, val+"", SettingsActivity.this);
                targetTextview.setText(Integer.toString(val));

            }
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

}
