/*
 * Drives a full-screen infrared remote screen: onCreate turns each button's Pronto-style hex code
 * into a carrier frequency and a microsecond pattern through hex2ir, and gives each result to its
 * own ClickListener. Presses pass through a small state machine kept in static flags shared by all
 * instances. The first press only asks whether the remote works. After a Yes, later presses flash
 * the LED, vibrate and transmit through ConsumerIrManager; after a No, the warning, search and
 * not-supported dialogs follow. The warning dialog also opens on start until its button stores
 * "DONE" in preferences, and Utils25.flag decides whether an AdMob adaptive banner or an Appnext
 * banner is loaded.
 */
package com.ralbenor.remotecontrolforden.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.preference.PowerPreference;
import com.ralbenor.remotecontrolforden.ADHelper;
import com.ralbenor.remotecontrolforden.R;
import com.ralbenor.remotecontrolforden.Utils25;
import com.ralbenor.remotecontrolforden.bounceview.BounceView;
import com.ralbenor.remotecontrolforden.onesignal.OneSignalApplication;

import java.util.ArrayList;
import java.util.Arrays;

public class RemoteActivity extends AppCompatActivity {

    /**
     * Gives the 50 ms press feedback, and the extra buzz when no IR emitter exists or transmitting
     * throws.
     */
    Vibrator vibrator;
    /**
     * Fetched in onCreate; each transmitting press checks hasIrEmitter on it before calling
     * transmit.
     */
    private ConsumerIrManager irManager;
    /**
     * Created along with the activity, so it posts to the looper of the thread that builds the
     * activity; onClick uses it to run offLED after showing the LED.
     */
    public Handler mHandler = new Handler();
    /**
     * LED image that a transmitting press makes visible and offLED hides again.
     */
    private ImageView ivLED;
    /**
     * These five flags are static, so their values are shared by every instance and outlive a
     * recreated activity while the process lives; nothing in this class sets isFirsttime,
     * notWork1st or notWork1st2nd back to true. While isFirsttime is true, a press only asks the
     * question.
     */
    public static boolean isFirsttime = true;
    /**
     * Once true, every press goes to the transmit branch, because onClick tests it before
     * isNotWork; nothing here sets it back to false.
     */
    public static boolean isWork = false;
    /**
     * Set by either answer to the first question; with isWork still false, presses go to the
     * branch that warns or asks again.
     */
    public static boolean isNotWork = false;
    /**
     * Cleared once the warning has been shown after a No, so the next No path asks the question
     * again instead of warning.
     */
    public static boolean notWork1st = true;
    /**
     * Cleared when a re-asked question is answered No, right after the search dialog starts.
     */
    public static boolean notWork1st2nd = true;

    //Banner Ad
    private AdView adView1;
    /**
     * Layout container that receives the AdView built at runtime; only the AdMob path uses it.
     */
    private FrameLayout adContainerView;
    /**
     * Appnext banner from the layout, used only when Utils25.flag is not 0.
     */
    private BannerView bannerView1;

    /**
     * Sets up the window, ads, views and buttons in that order, then shows the warning if it was
     * never confirmed. The window changes come before setContentView because requestWindowFeature
     * throws once content has been added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_remote);
        // Utils25.flag picks the ad network: 0 loads the AdMob adaptive banner and raises
        // OneSignalApplication.needToShow, and any other value loads the Appnext banner. Both run
        // before the buttons are wired, so an exception in ad setup would end onCreate before any
        // button gets a listener.
        if (Utils25.flag == 0) {
            loadAdaptiveBanner();
            OneSignalApplication.needToShow = true;
        } else {
            appnextbanner();
        }
        // ivLED, vibrator and irManager must be set before any press, since onClick uses all three
        // directly.
        ivLED = findViewById(R.id.ivLED);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // Each button below repeats one pattern: find the view, add BounceView's press animation,
        // and attach a ClickListener holding that button's parsed command. Adding a button means
        // adding its id to the layout and one more such triple here.
        final AppCompatImageView stbPower = findViewById(R.id.stb_power);
        BounceView.addAnimTo(stbPower);
        // hex2ir runs now, during onCreate, not on each press, so parsing happens once per button.
        // A malformed code would throw here and stop the screen from opening.
        stbPower.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 05E6 0154 0055 0016 0E3F")));
        final AppCompatImageView stbOne = findViewById(R.id.stb_one);
        BounceView.addAnimTo(stbOne);
        stbOne.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E3 0154 0055 0016 0E3A")));
        final AppCompatImageView stbTwo = findViewById(R.id.stb_two);
        BounceView.addAnimTo(stbTwo);
        stbTwo.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E1 0154 0055 0016 0E38")));
        final AppCompatImageView stbThree = findViewById(R.id.stb_three);
        BounceView.addAnimTo(stbThree);
        stbThree.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0155 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E5 0154 0055 0016 0E3D")));
        final AppCompatImageView stbFour = findViewById(R.id.stb_four);
        BounceView.addAnimTo(stbFour);
        stbFour.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E3 0154 0055 0016 0E3C")));
        final AppCompatImageView stbFive = findViewById(R.id.stb_five);
        BounceView.addAnimTo(stbFive);
        stbFive.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E4 0154 0055 0016 0E3B")));
        final AppCompatImageView stbSix = findViewById(R.id.stb_six);
        BounceView.addAnimTo(stbSix);
        stbSix.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E6 0154 0055 0016 0E3D")));
        final AppCompatImageView stbSeven = findViewById(R.id.stb_seven);
        BounceView.addAnimTo(stbSeven);
        stbSeven.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0155 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E7 0155 0055 0016 0E3F")));
        final AppCompatImageView stbEight = findViewById(R.id.stb_eight);
        BounceView.addAnimTo(stbEight);
        stbEight.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E4 0154 0055 0016 0E3E")));
        final AppCompatImageView stbNine = findViewById(R.id.stb_nine);
        BounceView.addAnimTo(stbNine);
        stbNine.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E7 0154 0055 0016 0E3F")));
        final AppCompatImageView stbFav = findViewById(R.id.stb_fav);
        BounceView.addAnimTo(stbFav);
        // Like every code string here, four header words come first and duration words follow, so
        // hex2ir treats them all the same way.
        stbFav.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0155 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0016 0016 05E7 0155 0055 0016 0E41")));
        final AppCompatImageView stbZero = findViewById(R.id.stb_zero);
        BounceView.addAnimTo(stbZero);
        stbZero.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E4 0154 0055 0016 0E3C")));
        final AppCompatImageView stbLast = findViewById(R.id.stb_last);
        BounceView.addAnimTo(stbLast);
        stbLast.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E5 0154 0055 0016 0E3C")));
        final AppCompatImageView stbVolUp = findViewById(R.id.stb_volup);
        BounceView.addAnimTo(stbVolUp);
        stbVolUp.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E4 0154 0055 0016 0E37")));
        final AppCompatImageView stbVolDown = findViewById(R.id.stb_voldown);
        BounceView.addAnimTo(stbVolDown);
        stbVolDown.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0153 00A8 0016 003F 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 05DE 0153 0055 0016 0E2F")));
        final AppCompatImageView stbChUp = findViewById(R.id.stb_chup);
        BounceView.addAnimTo(stbChUp);
        stbChUp.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0153 00A8 0016 003F 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0016 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 05E1 0153 0055 0016 0E32")));
        final AppCompatImageView stbChDown = findViewById(R.id.stb_chdown);
        BounceView.addAnimTo(stbChDown);
        stbChDown.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0015 0016 0015 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 05E2 0153 0055 0016 0E34")));
        final AppCompatImageView stbMute = findViewById(R.id.stb_mute);
        BounceView.addAnimTo(stbMute);
        stbMute.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0153 00A8 0016 003F 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 05DE 0153 0055 0016 0E2F")));
        final AppCompatImageView stbUpUp = findViewById(R.id.stb_upup);
        BounceView.addAnimTo(stbUpUp);
        stbUpUp.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 05E1 0154 0055 0016 0E35")));
        final AppCompatImageView stbDownDown = findViewById(R.id.stb_downdown);
        BounceView.addAnimTo(stbDownDown);
        stbDownDown.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E3 0154 0055 0016 0E37")));
        final AppCompatImageView stbInfo = findViewById(R.id.stb_info);
        BounceView.addAnimTo(stbInfo);
        stbInfo.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E1 0154 0055 0016 0E36")));
        final AppCompatImageView stbBack = findViewById(R.id.stb_back);
        BounceView.addAnimTo(stbBack);
        stbBack.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E2 0154 0055 0016 0E34")));
        final AppCompatImageView stbUp = findViewById(R.id.stb_up);
        BounceView.addAnimTo(stbUp);
        stbUp.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E1 0154 0055 0016 0E35")));
        final AppCompatImageView stbDown = findViewById(R.id.stb_down);
        BounceView.addAnimTo(stbDown);
        stbDown.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0153 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 05E0 0154 0055 0016 0E33")));
        final AppCompatImageView stbLeft = findViewById(R.id.stb_left);
        BounceView.addAnimTo(stbLeft);
        stbLeft.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E1 0154 0055 0016 0E34")));
        final AppCompatImageView stbRight = findViewById(R.id.stb_right);
        BounceView.addAnimTo(stbRight);
        stbRight.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E0 0154 0055 0016 0E32")));
        final AppCompatImageView stbOk = findViewById(R.id.stb_ok);
        BounceView.addAnimTo(stbOk);
        stbOk.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E1 0154 0055 0016 0E36")));
        final AppCompatImageView stbGuide = findViewById(R.id.stb_guide);
        BounceView.addAnimTo(stbGuide);
        stbGuide.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 003F 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 05E0 0153 0055 0016 0E32")));
        final AppCompatImageView stbMenu = findViewById(R.id.stb_menu);
        BounceView.addAnimTo(stbMenu);
        stbMenu.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E1 0154 0055 0016 0E35")));
        final AppCompatImageView stbZoom = findViewById(R.id.stb_zoom);
        BounceView.addAnimTo(stbZoom);
        stbZoom.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E1 0154 0055 0016 0E35")));
        final AppCompatImageView stbDelete = findViewById(R.id.stb_delete);
        BounceView.addAnimTo(stbDelete);
        stbDelete.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E1 0154 0055 0016 0E35")));
        final AppCompatImageView stbOpt = findViewById(R.id.stb_opt);
        BounceView.addAnimTo(stbOpt);
        stbOpt.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E0 0154 0055 0016 0E34")));
        final AppCompatImageView stbVOD = findViewById(R.id.stb_vod);
        BounceView.addAnimTo(stbVOD);
        stbVOD.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0153 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 05E0 0154 0055 0016 0E34")));
        final AppCompatImageView stbPrev = findViewById(R.id.stb_prev);
        BounceView.addAnimTo(stbPrev);
        stbPrev.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A9 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E2 0154 0055 0016 0E38")));
        final AppCompatImageView stbPlay = findViewById(R.id.stb_play);
        BounceView.addAnimTo(stbPlay);
        stbPlay.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E0 0154 0055 0016 0E34")));
        final AppCompatImageView stbFF = findViewById(R.id.stb_ff);
        BounceView.addAnimTo(stbFF);
        stbFF.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 05E3 0154 0055 0016 0E37")));
        final AppCompatImageView stbStop = findViewById(R.id.stb_stop);
        BounceView.addAnimTo(stbStop);
        stbStop.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E2 0154 0055 0016 0E36")));
        final AppCompatImageView stbPause = findViewById(R.id.stb_pause);
        BounceView.addAnimTo(stbPause);
        stbPause.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E2 0154 0055 0016 0E36")));
        final AppCompatImageView stbTV = findViewById(R.id.stb_tv);
        BounceView.addAnimTo(stbTV);
        stbTV.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 05E1 0154 0055 0016 0E36")));
        final AppCompatImageView stbSettings = findViewById(R.id.stb_settings);
        BounceView.addAnimTo(stbSettings);
        stbSettings.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E2 0153 0055 0016 0E34")));
        final AppCompatImageView stbRed = findViewById(R.id.stb_red);
        BounceView.addAnimTo(stbRed);
        stbRed.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E2 0154 0055 0016 0E37")));
        final AppCompatImageView stbGreen = findViewById(R.id.stb_green);
        BounceView.addAnimTo(stbGreen);
        stbGreen.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05E2 0154 0055 0016 0E38")));
        final AppCompatImageView stbYellow = findViewById(R.id.stb_yellow);
        BounceView.addAnimTo(stbYellow);
        stbYellow.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 05E0 0154 0055 0016 0E34")));
        final AppCompatImageView stbBlue = findViewById(R.id.stb_blue);
        BounceView.addAnimTo(stbBlue);
        // Last button; each one holds its own IRCommand instance even where two code strings
        // match.
        stbBlue.setOnClickListener(new ClickListener(hex2ir("0000 006E 0022 0002 0154 00A8 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0016 0040 0016 0040 0016 0015 0016 05E0 0154 0055 0016 0E34")));

        // The preference reads "NA" until the warning's Got it button stores "DONE", so the
        // warning opens on every create until then. Any stored value other than "NA" keeps it
        // closed.
        String warning = PowerPreference.getDefaultFile().getString(ADHelper.PREF_WARNING, "NA");
        if (warning.equals("NA")) {
            showWarningDialog();
        }
    }

    /**
     * Holder built by hex2ir and read by ClickListener. freq is the carrier in hertz and pattern
     * holds alternating on and off durations in microseconds, the two arguments
     * ConsumerIrManager.transmit takes.
     */
    static class IRCommand {

        private final int freq;
        private final int[] pattern;

        /**
         * Keeps the given array reference as it is.
         */
        IRCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    /**
     * Works on the space-separated words. The first four are taken off as a header, and the second
     * of them becomes the carrier frequency. Every remaining word, across both sequences, is
     * multiplied by the whole microseconds of one carrier cycle. Each token must be hex for
     * Integer.parseInt with radix 16, so a doubled space or stray character throws
     * NumberFormatException. Fewer than four words throws IndexOutOfBoundsException from remove.
     */
    private IRCommand hex2ir(String irData) {
        // Converts a Pronto hex code into a carrier frequency and an on/off pattern.
        //
        // Input (Pronto) first four words:
        // Word 0 is 0000, word 1 is the carrier frequency code: freq = 1000000 / (code * 0.241246)
        // Words 2 and 3 are the burst pair counts of the first and second sequence.
        // The remaining words are burst durations in carrier cycles.

        // Arrays for pronto hex String array
        ArrayList<String> stringArray = new ArrayList<>(Arrays.asList(irData.split(" ")));

        // Get rid of the first value 0000
        stringArray.remove(0);

        // Using first value in arraylist,
        // convert the hex frequency string to decimal int
        int frequency = Integer.parseInt(stringArray.remove(0), 16);

        // Worked example: a code of 100 gives 1000000 / 24.1246, about 41451.46, cast to 41451 Hz.
        // A code of 4 or less gives more than 1000000 Hz, and a code of 0 gives Infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        int frequencyX = (int) (1000000 / (frequency * 0.241246));

        // Remove the next two numbers but don't use
        stringArray.remove(0);
        // The two pair counts are discarded, so the first and second sequences are joined in one
        // pattern and sent together.
        stringArray.remove(0);
        // Hex value to int multiplier to mXSegment value
        int mXSegment = (1000000 / frequencyX);
        // Loop though and * the value in arraylist to mXSegment
        int[] pattern = new int[stringArray.size()];
        // Example: a word of 0010 is 16 cycles, so at 24 µs per cycle it becomes 384 µs. The
        // pattern has one entry for each word left after the header.
        for (int n = 0; n < stringArray.size(); ++n) {
            pattern[n] = Integer.parseInt(stringArray.get(n), 16) * mXSegment;
        }
        return new IRCommand(frequencyX, pattern);
    }

    /**
     * Inner class, so each instance can reach the activity's views, handler, vibrator and dialogs.
     * One instance is made per button, holding that button's command.
     */
    private class ClickListener implements View.OnClickListener {

        /**
         * Parsed once in onCreate and reused for every press of this button.
         */
        private final IRCommand cmd;

        ClickListener(IRCommand cmd) {
            this.cmd = cmd;
        }

        /**
         * Chooses by the static flags in a fixed order: isFirsttime asks, isWork transmits,
         * isNotWork warns or asks again. The first Yes sets isWork and isNotWork together, so it
         * is only because isWork is tested first that such presses transmit.
         */
        @Override
        public void onClick(View v) {
            // The first press of any button, in any instance, only asks the question; no IR is
            // sent on that press.
            if (isFirsttime) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RemoteActivity.this);
                builder.setMessage("Is Remote Working ?");
                // Not cancelable, so the question must be answered. Closing it any other way would
                // leave isFirsttime true and repeat the question on the next press.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // isWork sends later presses to the transmit branch. isNotWork is
                                // set as well, but it has no effect on routing while isWork is
                                // true.
                                isWork = true;
                                isNotWork = true;
                                isFirsttime = false;
                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // A No ends the first-press phase and sends later presses to the
                                // isNotWork branch.
                                isFirsttime = false;
                                isNotWork = true;
                                dialog.cancel();
                                // On the first No the warning opens at once and notWork1st is
                                // cleared, so the next press asks again instead of warning.
                                if (notWork1st) {
                                    showWarningDialog();
                                    notWork1st = false;
                                } else {
                                    // Reached only when notWork1st is already false. In both
                                    // branches here, Yes just closes the question without setting
                                    // isWork.
                                    if (notWork1st2nd) {
                                        AlertDialog.Builder build = new AlertDialog.Builder(RemoteActivity.this);
                                        build.setMessage("Is Remote Working ?");
                                        build.setCancelable(false);
                                        build.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        build.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // No opens the search dialog, which turns into the
                                                        // not-supported dialog after 4000 ms; isNotWork
                                                        // stays set, so the next press asks again.
                                                        showSearchDialog();
                                                        notWork1st2nd = false;
                                                    }
                                                });
                                        AlertDialog alertDialog = build.create();
                                        alertDialog.show();
                                    } else {
                                        AlertDialog.Builder build = new AlertDialog.Builder(RemoteActivity.this);
                                        build.setMessage("Is Remote Working ?");
                                        build.setCancelable(false);
                                        build.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        build.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        showSearchDialog();
                                                        notWork1st2nd = false;
                                                    }
                                                });
                                        AlertDialog alertDialog = build.create();
                                        alertDialog.show();
                                    }
                                }
                            }
                        });
                // Built and shown on this press; the answer handlers above run later, on a button
                // tap.
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else if (isWork) {
                if (!isFirsttime) {
                    try {
                        // The LED appears and offLED is posted to hide it after at least 1 ms, so
                        // each press shows only a brief flash.
                        ivLED.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(offLED, 1);
                        // Feedback buzz on every transmitting press, given before the emitter is
                        // checked.
                        vibrator.vibrate(50);
                        Log.d("Remote", "frequency: " + cmd.freq);
                        // On a device without an emitter nothing is sent, and a second buzz
                        // follows instead.
                        if (irManager.hasIrEmitter()) {
                            // Sends the carrier in hertz with the microsecond pattern that hex2ir
                            // built for this button.
                            irManager.transmit(cmd.freq, cmd.pattern);
                        } else {
                            vibrator.vibrate(50);
                        }
                    } catch (Exception e) {
                        // Any exception from the LED, vibration or transmit steps lands here and
                        // is answered with one more buzz attempt.
                        vibrator.vibrate(50);
                    }
                }
            } else if (isNotWork) {
                // Shows the warning if notWork1st is still set, then clears it so later presses
                // take the question path.
                if (notWork1st) {
                    showWarningDialog();
                    notWork1st = false;
                } else {
                    // Both branches ask again. Yes switches to transmitting for later presses but
                    // sends nothing now, and No opens the search dialog.
                    if (notWork1st2nd) {
                        AlertDialog.Builder build = new AlertDialog.Builder(RemoteActivity.this);
                        build.setMessage("Is Remote Working ?");
                        build.setCancelable(false);
                        build.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // A later "Yes" makes presses transmit, as the first one does.
                                        isWork = true;
                                        // isNotWork is cleared too; routing would transmit anyway,
                                        // because isWork is tested first.
                                        isNotWork = false;
                                        dialog.cancel();
                                    }
                                });
                        build.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        showSearchDialog();
                                        notWork1st2nd = false;
                                    }
                                });
                        AlertDialog alertDialog = build.create();
                        // Not cancelable, like the first question, so only Yes or No closes it.
                        alertDialog.show();
                    } else {
                        AlertDialog.Builder build = new AlertDialog.Builder(RemoteActivity.this);
                        build.setMessage("Is Remote Working ?");
                        build.setCancelable(false);
                        build.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        isWork = true;
                                        isNotWork = false;
                                        dialog.cancel();
                                    }
                                });
                        build.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Same path as the other branch: the search dialog, then
                                        // the not-supported dialog 4000 ms later.
                                        showSearchDialog();
                                        notWork1st2nd = false;
                                    }
                                });
                        AlertDialog alertDialog = build.create();
                        alertDialog.show();
                    }
                }
            }
        }
    }

    //Hides the LED indicator.
    public Runnable offLED = new Runnable() {
        // Runs on mHandler's looper after onClick posts it, which ends the LED flash started by a
        // press.
        @Override
        public void run() {
            ivLED.setVisibility(View.INVISIBLE);
        }
    };


    /**
     * Opened from onCreate while the preference still reads "NA", and from a No answer while
     * notWork1st is set. Each call builds a new dialog, so two calls before a dismissal stack two
     * dialogs.
     */
    private void showWarningDialog() {
        final Dialog dialog = new Dialog(this);
        // Must come before setContentView, as with the activity window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame; getWindow is checked for null before use.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        // dialog_warning must contain btnGotIt, or the next line throws NullPointerException.
        final AppCompatButton btnGotIt = dialog.findViewById(R.id.btnGotIt);
        btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This tap is the only place that records the warning as seen. Only "Got it"
                // sets "DONE", so any other way of closing the dialog leaves the warning to show
                // again.
                PowerPreference.getDefaultFile().setString(ADHelper.PREF_WARNING, "DONE");
            }
        });
        // Shown last, after the listener is attached, so the button works from the first frame.
        dialog.show();
    }

    /**
     * Shows the search layout and, 4000 ms later, replaces it with the not-supported dialog. The
     * callback dismisses the first dialog and builds the second even if the user has already
     * cancelled the first, but does nothing once the activity is finishing or gone.
     */
    private void showSearchDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_search);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        // Created on the calling thread, which is the main thread when reached from a dialog
        // button, so the delayed runnable touches views on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();

                // Built fresh on each run, so every search ends in its own not-supported dialog.
                final Dialog dialog1 = new Dialog(RemoteActivity.this);
                dialog1.setContentView(R.layout.dialog_not_support);
                if (dialog1.getWindow() != null) {
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Shown before the button lookup; findViewById still finds the button because the
                // content view is already set.
                dialog1.show();
                final AppCompatButton btnGotIt = dialog1.findViewById(R.id.btnGotIt);
                btnGotIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });

            }
        }, 4000);
        // Shown right away; the posted runnable runs only 4000 ms after this call.
        dialog.show();
    }

    //Banner Ad
    private void loadAdaptiveBanner() {
        // Made visible because the banner is added into it at runtime on this path.
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.VISIBLE);
        adView1 = new AdView(this);
        // The ad unit id is read from a static field on SplashActivity.
        adView1.setAdUnitId(SplashActivity.remotebanner);
        adContainerView.addView(adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size and unit id are both set before loadAd, which AdMob requires for an AdView
        // created in code.
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        // The request passed in is the one ConsentSDK builds for this activity.
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Turns the display width from pixels into density-independent pixels for the adaptive size.
     * Example: 1080 px at density 2.75 is 392.7, cut to 392 dp by the int cast.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates, so the width never rounds up past the screen.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Appnext path, used when Utils25.flag is not 0. The view comes from the layout, takes its
     * placement id from SplashActivity and starts loading before the listener is attached.
     */
    public void appnextbanner(){
        bannerView1 = findViewById(R.id.banner1);
        bannerView1.setPlacementId(SplashActivity.appnext_start_banner);
        bannerView1.loadAd(new BannerAdRequest());
        bannerView1.setBannerListener(new BannerListener() {
            // Only forwards the error to the base BannerListener; nothing else here reacts to a
            // failed load.
            @Override
            public void onError(AppnextError error) {
                super.onError(error);
            }
        });

    }

}
