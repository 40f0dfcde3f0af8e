/*
 * Replays a composable call that takes only a changed mask and a composer. invoke picks one of six
 * composables by the stored variant. It calls that composable with the stored changed mask, ORed
 * with 1 and passed through updateChangedFlags. The composer comes from the first invoke argument;
 * the second argument is not read.
 */
package app.feedback3;

import app.ui10.PelrovoScreens2;
import composables.OrderScreens;
import app.ui10.ShopComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui11.ProgramStepComponents;

import app.screens2.EmptyStateView;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Composable body that calls one of several argument-less composables, chosen by {@code variant}.
 */
public final class ComposeRouter implements Function2 {
   public final int variant;
   public final int changed;

   /**
    * The constructor takes changed before variant, the reverse of the field order, so callers must
    * pass the two ints in this order.
    */
   public ComposeRouter(int changed, int variant) {
      this.variant = variant;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer) composerArg;
      switch (variant) {
         case 0: {
            // The mask is recomputed from the stored value on every invoke and the second invoke
            // argument never feeds into it, so repeated calls see the same flags.
            LoadingIndicators.LoadingSpinner(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
            return Unit.INSTANCE;
         }
         case 1: {
            OrderScreens.OrderContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
            return Unit.INSTANCE;
         }
         case 2: {
            ProgramStepComponents.ProgramStepContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
            return Unit.INSTANCE;
         }
         case 3: {
            EmptyStateView.EmptyStateContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
            return Unit.INSTANCE;
         }
         case 4: {
            ShopComposables.ShopContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
            return Unit.INSTANCE;
         }
         // Any variant other than 0 to 4 renders the pelrovo content.
         default: {
            PelrovoScreens2.PelrovoContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
            return Unit.INSTANCE;
         }
      }
   }
}
