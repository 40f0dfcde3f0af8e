/*
 * Replays either of two composable calls. The constructor chosen sets variant and fills the shared
 * value and styling slots. invoke casts those slots back and calls StepProgress for variant 0, or
 * Icon for any other value. Each call passes the composer, the first mask ORed with 1 and
 * adjusted, and the defaults bitmask unchanged.
 */
package app.filter.indicator;


import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;

import app.setup.ProgressState;
import app.ui.provisioning.ProvisioningScreen;

import app.ui10.IconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class OptionalContent implements Function2 {
   public final int variant;
   public final Modifier modifier;
   public final int number;
   /**
    * Holds a Painter for variant 1 and a String for variant 0; styling holds a ColorFilter or a
    * ProgressState in the same way. The casts in invoke hold only because each constructor sets
    * variant together with these slots.
    */
   public final Object value;
   public final String text;
   public final Object styling;
   public final int changed;
   public final int defaults;

   public OptionalContent(Modifier modifier, int number, Painter painter, String text, ColorFilter colors, int changed, int defaults) {
      variant = 1;
      this.modifier = modifier;
      this.number = number;
      value = painter;
      this.text = text;
      styling = colors;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Here number comes fourth, after the two Strings, while the other constructor takes it second;
    * the StepProgress call mirrors this order.
    */
   public OptionalContent(Modifier modifier, String text, String secondText, int number, ProgressState progressState, int changed, int defaults) {
      variant = 0;
      this.modifier = modifier;
      this.text = text;
      value = secondText;
      this.number = number;
      styling = progressState;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            ProgressState progressState = (ProgressState) styling;
            int defaults = this.defaults;
            ProvisioningScreen.StepProgress(modifier, text, (String) value, number, progressState, composer, flags, defaults);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            ColorFilter colors = (ColorFilter) styling;
            int defaults = this.defaults;
            IconView.Icon(modifier, number, (Painter) value, text, colors, composer, flags, defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
