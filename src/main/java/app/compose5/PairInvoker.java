/*
 * One restart function shared by two remote-control composables. A $id of 0 re-invokes
 * RemoteScreens.showRemoteControls, and any other id re-invokes showFanControls. Both receive the
 * same five captured values, the given Composer, and targetVersion with bit 0 set through
 * updateChangedFlags.
 */
package app.compose5;

import language.LanguageService;
import remotecontrol.RemoteControlState;
import remotecontrol.RemoteControlViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.RemoteScreens;

public final class PairInvoker implements Function2 {
   public final int $id;
   public final Function0 onConfirm;
   public final LanguageService labelResolver;
   public final RemoteControlState mowerState;
   public final Function0 onDismiss;
   public final RemoteControlViewModel resource;
   public final int targetVersion;

   /**
    * The sampleProject value holds the change flags and id picks the target composable. The other
    * five values are forwarded to either composable in the order listed.
    */
   public PairInvoker(
      RemoteControlState mowerState, RemoteControlViewModel applianceResources, LanguageService rippleTheme, Function0 onConfirm, Function0 onDismiss, int sampleProject, int id
   ) {
      this.$id = id;
      this.mowerState = mowerState;
      this.resource = applianceResources;
      this.labelResolver = rippleTheme;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.targetVersion = sampleProject;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Any id other than 0, including negative ones, falls through to the fan controls branch.
      switch (this.$id) {
         case 0: {
            // The Integer argument is only type-checked by this cast; null or a non-Integer throws
            // before anything is drawn.
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            RemoteScreens.showRemoteControls(
               this.mowerState,
               this.resource,
               this.labelResolver,
               this.onConfirm,
               this.onDismiss,
               composer,
               RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         default: {
            // The same Integer check applies here, so both branches fail alike on bad input.
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            RemoteScreens.showFanControls(
               this.mowerState,
               this.resource,
               this.labelResolver,
               this.onConfirm,
               this.onDismiss,
               composer,
               RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
      }
   }
}
