/*
 * Animates a WaveView through its setters by property name, so renaming setWaveShiftRatio or
 * setWaterLevelRatio would leave the view still.
 */
package com.dravirix.dravirix_educate.view.waveview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Runs a {@link WaveView}: the water rises from empty to the given level (0 to 1), and the waves
 * keep drifting until cancel.
 */
public class WaveHelper {
    private final WaveView waveView;
    private final float waterLevelRatio;
    private AnimatorSet animatorSet;

    public WaveHelper(WaveView waveView, float waterLevelRatio) {
        this.waveView = waveView;
        this.waterLevelRatio = waterLevelRatio;
        // Shows the target level at once, before start runs.
        waveView.setWaterLevelRatio(waterLevelRatio);
    }

    public void start() {
        // Ends any running set first, so repeated start calls never leave two sets driving the
        // view.
        cancel();
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        Animator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, waterLevelRatio);
        level.setDuration(1000);
        level.setInterpolator(new DecelerateInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(shift, level);
        animatorSet.start();
    }

    public void cancel() {
        if (animatorSet != null) {
            // Unlike cancel, end moves each animator to its final value, leaving the water at the
            // target level; the shift ends at 1, which draws the same as 0.
            animatorSet.end();
        }
    }
}
