/*
 * Animates reveal state by linearly interpolating the centre x, the centre y and the radius
 * between two RevealState values. The evaluator writes into one shared RevealState that it reuses.
 * The returned object is therefore overwritten by the next evaluate call, including calls from
 * other animations that use INSTANCE.
 */
package app.reveal;

import android.animation.TypeEvaluator;

import com.google.android.material.math.MathUtils;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    /**
     * Returned from every evaluate call, so callers must not keep it across frames.
     */
    public final RevealState reusableInfo = new RevealState();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object startValue, Object endValue) {
        RevealState start = (RevealState) startValue;
        RevealState end = (RevealState) endValue;
        float centerX = MathUtils.lerp(start.centerX, end.centerX, f);
        float centerY = MathUtils.lerp(start.centerY, end.centerY, f);
        // For example, a start radius of 0, an end radius of 200 and a fraction of 0.25 give a
        // radius of 50.
        float radius = MathUtils.lerp(start.radius, end.radius, f);
        RevealState result = this.reusableInfo;
        result.centerX = centerX;
        result.centerY = centerY;
        result.radius = radius;
        return result;
    }
}
