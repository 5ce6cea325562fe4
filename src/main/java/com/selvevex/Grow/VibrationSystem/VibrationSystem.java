/*
 * Wraps the Android system vibrator behind an on/off flag, which starts on, so each vibrate call
 * plays a one-shot pattern or a fixed-length buzz only while vibration is enabled.
 */
package com.selvevex.Grow.VibrationSystem;

import android.content.Context;
import android.os.Vibrator;

public final class VibrationSystem {
    private boolean mEnableVibrator;
    private Vibrator mVibrator;

    public VibrationSystem(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mEnableVibrator = true;
    }

    /**
     * Only flips the flag, so turning vibration off does not stop a vibration already playing.
     */
    public void setVibration(boolean enable) {
        mEnableVibrator = enable;
    }

    public boolean isVibrationEnable() {
        return mEnableVibrator;
    }

    public void vibrate(long[] vibrationPattern) {
        if (mEnableVibrator) {
            // -1: play the pattern once without repeating
            mVibrator.vibrate(vibrationPattern, -1);
        }
    }

    public void vibrate(long milliseconds) {
        if (mEnableVibrator) {
            mVibrator.vibrate(milliseconds);
        }
    }
}
