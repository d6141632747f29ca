package com.ralbenor.remotecontrolforden.bounceview;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Press animation for the remote's keys.
 */
public class BounceView {

    private static final float PRESSED_SCALE = 0.9f;
    private static final long DURATION_MS = 100;

    /**
     * The view shrinks while it is pressed and springs back on release or cancel. The touch is
     * never consumed, so the view's own click handling still runs.
     */
    public static void addAnimTo(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().cancel();
                        v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE)
                                .setDuration(DURATION_MS).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().cancel();
                        v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS)
                                .setInterpolator(new OvershootInterpolator()).start();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
}
