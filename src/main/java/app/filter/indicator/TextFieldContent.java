/*
 * Replays the provisioning button row call. The constructor stores twelve layout arguments with
 * two changed masks and a defaults bitmask. invoke forwards the twelve values in the same order to
 * ProvisioningInstructions.ProvisioningButtons with the composer. The first mask gets its low bit
 * set before updateChangedFlags, the second is adjusted as is, and defaults passes unchanged;
 * invoke's second argument is not read.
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

public final class TextFieldContent implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final ButtonVariant primaryStyle;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final String primaryLabel;
   public final Function0 onPrimaryClick;
   public final String secondaryLabel;
   public final ButtonVariant secondaryStyle;
   public final boolean thirdFlag;
   public final Function0 onSecondaryClick;
   public final boolean fourthFlag;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Unlike ButtonContent, the primary style comes before the primary label and there is no size
    * or variant. Four booleans sit among the parameters, so a swapped pair still compiles, and
    * callers must keep this order.
    */
   public TextFieldContent(Modifier modifier, String title, ButtonVariant primaryStyle, boolean firstFlag, boolean secondFlag, String primaryLabel, Function0 onPrimaryClick, String secondaryLabel, ButtonVariant secondaryStyle, boolean thirdFlag, Function0 onSecondaryClick, boolean fourthFlag, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.title = title;
      this.primaryStyle = primaryStyle;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.primaryLabel = primaryLabel;
      this.onPrimaryClick = onPrimaryClick;
      this.secondaryLabel = secondaryLabel;
      this.secondaryStyle = secondaryStyle;
      this.thirdFlag = thirdFlag;
      this.onSecondaryClick = onSecondaryClick;
      this.fourthFlag = fourthFlag;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Masks are recomputed from the stored fields on each invoke, so repeated invokes forward
      // the same values.
      int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      boolean fourthFlag = this.fourthFlag;
      int defaults = this.defaults;
      ProvisioningInstructions.ProvisioningButtons(modifier, title, primaryStyle, firstFlag, secondFlag, primaryLabel, onPrimaryClick, secondaryLabel, secondaryStyle, thirdFlag, onSecondaryClick, fourthFlag, composer, flags, flags1, defaults);
      return Unit.INSTANCE;
   }
}
