package app.filter.indicator;

import L0.r_2;

import app.provisioning.ui.ProvisioningInstructions;
import app.setup.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
   public final int variant;
   public final r_2 modifier;
   public final float size;
   public final String title;
   public final String primaryLabel;
   public final ButtonStyle primaryStyle;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final DA.a_2 onPrimaryClick;
   public final String secondaryLabel;
   public final ButtonStyle secondaryStyle;
   public final boolean thirdFlag;
   public final DA.a_2 onSecondaryClick;
   public final int changed;
   public final int changed1;

   /**
    * Variant comes last here, unlike in the other holders; 0 selects the side-by-side pair and any
    * other value selects the stacked layout.
    */
   public ButtonContent(r_2 modifier, float size, String title, String primaryLabel, ButtonStyle primaryStyle, boolean firstFlag, boolean secondFlag, DA.a_2 onPrimaryClick, String secondaryLabel, ButtonStyle secondaryStyle, boolean thirdFlag, DA.a_2 onSecondaryClick, int changed, int changed1, int variant) {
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
      switch (variant) {
         case 0: {
            y0.p_2 composer = (y0.p_2) composerArg;
            // Both branches set bit 0 on only the first flag word and pass the second one through
            // d0 unchanged.
            int flags = y0.d_2.d0(changed | 1);
            int flags1 = y0.d_2.d0(changed1);
            boolean thirdFlag = this.thirdFlag;
            DA.a_2 onSecondaryClick = this.onSecondaryClick;
            // The two calls take identical arguments, so a change to one signature must be
            // mirrored in the other branch.
            ProvisioningInstructions.ButtonPair(modifier, size, title, primaryLabel, primaryStyle, firstFlag, secondFlag, onPrimaryClick, secondaryLabel, secondaryStyle, thirdFlag, onSecondaryClick, composer, flags, flags1);
            return Unit.INSTANCE;
         }
         default: {
            y0.p_2 composer = (y0.p_2) composerArg;
            int flags = y0.d_2.d0(changed | 1);
            int flags1 = y0.d_2.d0(changed1);
            boolean thirdFlag = this.thirdFlag;
            DA.a_2 onSecondaryClick = this.onSecondaryClick;
            ProvisioningInstructions.ButtonPairStacked(modifier, size, title, primaryLabel, primaryStyle, firstFlag, secondFlag, onPrimaryClick, secondaryLabel, secondaryStyle, thirdFlag, onSecondaryClick, composer, flags, flags1);
            return Unit.INSTANCE;
         }
      }
   }
}
