/*
 * Maps an input in [0, 1] onto a table of evenly spaced samples. It finds the two samples on
 * either side of the input and passes them, with the input's fraction between them, to
 * ComposeUtils.lerpScaled. Inputs at or beyond either end return exactly 0 or 1 without reading
 * the table.
 */
package animation;

import android.view.animation.Interpolator;
import datepicker.ComposeUtils;

// Interpolates linearly between evenly spaced sample values
public abstract class LookupInterpolator implements Interpolator {
   public final float[] values;
   public final float step;

   public LookupInterpolator(float[] values) {
      this.values = values;
      // This is the width of one interval between samples, so 5 values give a step of 0.25. The
      // index math in getInterpolation assumes at least two values.
      this.step = 1.0F / (float)(values.length - 1);
   }

   @Override
   public final float getInterpolation(float input) {
      if (input >= 1.0F) {
         return 1.0F;
      } else {
         // The index is i = (int)((n-1)*input), capped at n-2 so inputs just under 1 still use the
         // last interval. Example with 5 values and input 0.6: i = 2, the fraction is (0.6 -
         // 0.5)/0.25 = 0.4, and values[3] and values[2] are passed.
         return input <= 0.0F ? 0.0F : ComposeUtils.lerpScaled(
            this.values[Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2) + 1],
            this.values[Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2)],
            (input - (float)Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2) * this.step) / this.step,
            this.values[Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2)]
         );
      }
   }
}
