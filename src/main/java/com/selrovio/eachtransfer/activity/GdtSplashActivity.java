package com.selrovio.eachtransfer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.splash.SplashAD;

import app.ad.Config;
import app.listener.SplashAdListener;
import app.listener.SplashUiVisibilityListener;

/**
 * Shows the GDT splash ad full screen, then opens MainActivity. canJump holds the jump back while
 * the screen is paused (e.g. after an ad click), so the main screen opens only once it is visible.
 */
public class GdtSplashActivity extends AppCompatActivity {
    public static SplashAD splashAD;
    /** When the splash fetch started, in System.currentTimeMillis() time. */
    public static long fetchSplashADTime = 0;
    /** A failed fetch keeps the splash up at least this long (ms) before moving on. */
    public long minSplashTime = 2000;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean canJump = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        hideSystemUi();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SplashUiVisibilityListener(this));
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(this, Config.splash_id, new SplashAdListener(this), 0);
        splashAD.fetchAndShowIn(container);
    }

    /** Opens MainActivity when the screen may jump; otherwise marks it so the next call does. */
    public void next() {
        if (canJump) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            canJump = true;
        }
    }

    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
