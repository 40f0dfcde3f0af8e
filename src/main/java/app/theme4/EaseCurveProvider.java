/*
 * Supplies Compose tween specs on fixed cubic-Bézier curves with zero delay. The class keeps no
 * state, so its three static instances are interchangeable.
 */
package app.theme4;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;

import androidx.compose.animation.core.CubicBezierEasing;

import app.style.EaseInOutSpec;
import app.style.EaseOutSpec;
import app.style.Settings2;

public final class EaseCurveProvider implements EaseInOutSpec, Settings2, EaseOutSpec {
   public static final EaseCurveProvider INSTANCE = new EaseCurveProvider();
   public static final EaseCurveProvider SETTINGS = new EaseCurveProvider();
   public static final EaseCurveProvider EASE_OUT = new EaseCurveProvider();

   @Override
   public TweenSpec easeInOut(float durationMillis) {
      // The int cast truncates the float duration, so 250.9 gives 250 ms. This curve slows at both
      // ends.
      return AnimationSpecKt.tween((int) durationMillis, 0, new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F));
   }

   @Override
   public TweenSpec easeOut(float durationMillis) {
      // The first control point sits at the origin, giving a fast start and a slow finish.
      return AnimationSpecKt.tween((int) durationMillis, 0, new CubicBezierEasing(0.0F, 0.0F, 0.58F, 1.0F));
   }

   @Override
   public TweenSpec easeIn(float durationMillis) {
      // The second control point sits at (1,1), giving a slow start and a fast finish.
      return AnimationSpecKt.tween((int) durationMillis, 0, new CubicBezierEasing(0.42F, 0.0F, 1.0F, 1.0F));
   }
}
