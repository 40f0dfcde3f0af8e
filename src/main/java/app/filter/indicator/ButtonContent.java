/*
 * Replays a two-button provisioning layout call. The constructor captures twelve layout arguments
 * plus two changed masks and a variant. invoke forwards the twelve values in the same order to
 * ProvisioningInstructions.ButtonPair when variant is 0, or to ButtonPairStacked for any other
 * value. Only the first mask gets its low bit set before updateChangedFlags; the second is
 * adjusted as is.
 */
package app.filter.indicator;


import app.provisioning.ui.ProvisioningInstructions;
import app.setup.ButtonVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ButtonContent implements Function2 {
   public final int variant;
   public final Modifier modifier;
   public final float size;
   public final String title;
   public final String primaryLabel;
   public final ButtonVariant primaryStyle;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Function0 onPrimaryClick;
   public final String secondaryLabel;
   public final ButtonVariant secondaryStyle;
   public final boolean thirdFlag;
   public final Function0 onSecondaryClick;
   public final int changed;
   public final int changed1;

   /**
    * Variant is the last parameter here, unlike ComposeRouter and DispatchLambda, where it comes
    * second. The three booleans and the two ButtonVariant values can be swapped without a compile
    * error, so callers must keep this order.
    */
   public ButtonContent(Modifier modifier, float size, String title, String primaryLabel, ButtonVariant primaryStyle, boolean firstFlag, boolean secondFlag, Function0 onPrimaryClick, String secondaryLabel, ButtonVariant secondaryStyle, boolean thirdFlag, Function0 onSecondaryClick, int changed, int changed1, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.size = size;
      this.title = title;
      this.primaryLabel = primaryLabel;
      this.primaryStyle = primaryStyle;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.onPrimaryClick = onPrimaryClick;
      this.secondaryLabel = secondaryLabel;
      this.secondaryStyle = secondaryStyle;
      this.thirdFlag = thirdFlag;
      this.onSecondaryClick = onSecondaryClick;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The composer comes from the first argument and the second argument is ignored. Both
      // branches pass identical argument lists, so they differ only in which composable is called.
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // The second mask goes through updateChangedFlags without OR-ing in 1; only the first
            // mask has its low bit set.
            int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
            boolean thirdFlag = this.thirdFlag;
            Function0 onSecondaryClick = this.onSecondaryClick;
            ProvisioningInstructions.ButtonPair(modifier, size, title, primaryLabel, primaryStyle, firstFlag, secondFlag, onPrimaryClick, secondaryLabel, secondaryStyle, thirdFlag, onSecondaryClick, composer, flags, flags1);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
            boolean thirdFlag = this.thirdFlag;
            Function0 onSecondaryClick = this.onSecondaryClick;
            ProvisioningInstructions.ButtonPairStacked(modifier, size, title, primaryLabel, primaryStyle, firstFlag, secondFlag, onPrimaryClick, secondaryLabel, secondaryStyle, thirdFlag, onSecondaryClick, composer, flags, flags1);
            return Unit.INSTANCE;
         }
      }
   }
}
