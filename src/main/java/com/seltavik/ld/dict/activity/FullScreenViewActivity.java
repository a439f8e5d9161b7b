/*
 * Shows one image over a transparent window, loaded from a fixed storage base URL joined with the
 * "imageurl" extra, but only when a network is available. A tap on the full-screen layout and the
 * back key both run the same exit animation, and the activity finishes when that animation ends.
 * When SplashActivity.launchState is 0, the app is restarted and nothing is inflated.
 */
package com.seltavik.ld.dict.activity;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import databinding.ActivityFullScreenViewBinding;

import app.resources.ResourceIds;
import res.LayoutIds;


public class FullScreenViewActivity extends Activity {

    private Bundle extras;
    private ActivityFullScreenViewBinding binding;

    /**
     * startExitAnimation reads the scale targets and resets the translation targets to 0 before
     * animating.
     */
    private float targetScaleX;
    private float targetScaleY;
    private float targetTranslationX;
    private float targetTranslationY;

    /**
     * Serves as the click listener for the full-screen layout, so a tap takes the same exit path
     * as the back key.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void startExitAnimation() {

        // With no imageView nothing animates, so finish() is never reached and the activity stays
        // open.
        if (binding.imageView != null) {
            // Centering the pivot makes the scale shrink toward the middle of the image. Integer
            // division rounds down, so a width of 301 gives a pivot of 150.
            binding
                    .imageView
                    .setPivotX(binding.imageView.getWidth() / 2);

            binding
                    .imageView
                    .setPivotY(binding.imageView.getHeight() / 2);

            // The translation is set to 0 at once and then animated to 0, so any offset drops
            // instantly instead of moving smoothly.
            targetTranslationX = 0;
            targetTranslationY = 0;

            binding
                    .imageView
                    .setTranslationX(targetTranslationX);

            binding
                    .imageView
                    .setTranslationY(targetTranslationY);

            // The animation runs for 300 ms and speeds up toward its end.
            binding
                    .imageView
                    .animate()
                    .setDuration(300)
                    .scaleX(targetScaleX)
                    .scaleY(targetScaleY)
                    .translationX(targetTranslationX)
                    .translationY(targetTranslationY)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(
                            new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The activity closes only after the animation finishes. A
                                    // cancelled animation does not close it.
                                    finish();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            }
                    );
        }
    }

    /**
     * super is not called, so the default finish is skipped and the animation listener decides
     * when the activity closes.
     */
    @Override
    public void onBackPressed() {
        startExitAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppUtils.init();

        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, LayoutIds.fullScreenView);

            extras = getIntent().getExtras();

            // Whatever lies behind the window shows around the image.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Without a network the image is never requested, and the image view shows whatever
            // the layout gives it.
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                // A missing "imageurl" extra becomes an empty string, so only the base URL is
                // passed.
                ActionBarImplementation
                        .loadImageFromUrl(
                                this,
                                "https://storage.googleapis.com/edutainment_ventures/",
                                extras.getString("imageurl", ""),
                                binding.imageView
                        );
            }

            ((RelativeLayout) findViewById(ResourceIds.fullScreenLayout)).setOnClickListener(this::onBackClicked);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
