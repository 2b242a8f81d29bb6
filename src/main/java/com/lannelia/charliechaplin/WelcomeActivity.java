package com.lannelia.charliechaplin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class WelcomeActivity extends Activity {
    private Animation anim1, anim2;
    ImageView img1;
    TextView tx1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is locked before the layout is set, so the splash never lays out in
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        img1 = (ImageView) findViewById(R.id.img1);
        tx1 = (TextView) findViewById(R.id.tx1);
        anim1 = AnimationUtils.loadAnimation(this,
                R.anim.translate_left_to_right);
        anim2 = AnimationUtils.loadAnimation(this,
                R.anim.translate_right_to_left);
        img1.startAnimation(anim1);
        tx1.startAnimation(anim2);
        // Waits 3 seconds off the UI thread, then opens MenuActivity. The start sits in finally,
        // so it runs even if the sleep is interrupted, but not once the splash was left: onPause
        // has finished it.
        Thread bamgio = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (Exception e) {
                } finally {
                    Intent intent = new Intent(WelcomeActivity.this,
                            MenuActivity.class);
                    if (!isFinishing())
                        startActivity(intent);
                }
            }
        };
        bamgio.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause takes the splash off the back stack once MenuActivity covers it.
        finish();
    }

}
