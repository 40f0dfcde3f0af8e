/*
 * Builds float tween specs with fixed cubic-bezier easings for three provider interfaces; the
 * three static instances are separate but hold no state, so each returns the same specs.
 */
package app.theme;

import androidx.compose.animation.core.TweenSpec;

import androidx.compose.animation.core.AnimationSpecKt;

import androidx.compose.animation.core.CubicBezierEasing;

import tokens.EaseInOutProvider;

import tokens.Settings2;

import tokens.EaseInProvider;

public final class EasingCurves implements EaseInOutProvider, Settings2, EaseInProvider {
    public static final EasingCurves easeIn;
    public static final EasingCurves easeInOut = new EasingCurves();
    public static final EasingCurves easeOut;

    static {
        easeOut = new EasingCurves();
        easeIn = new EasingCurves();
    }

    @Override
    public TweenSpec<Float> easeInOut(float f) {
        // The float duration is cast to int, dropping the fraction, so 250.9f gives a 250 ms tween
        // with no delay; a new spec and easing are made per call.
        return AnimationSpecKt.tween((int) f, 0, new CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f));
    }

    @Override
    public TweenSpec<Float> easeOut(float f) {
        return AnimationSpecKt.tween((int) f, 0, new CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f));
    }

    @Override
    public TweenSpec<Float> easeIn(float f) {
        return AnimationSpecKt.tween((int) f, 0, new CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f));
    }
}
