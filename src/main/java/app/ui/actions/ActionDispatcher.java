/*
 * Renders one of several screens when invoked with a Compose Composer. The stored kind picks the
 * target composable, which receives the stored NavController, the name string and a flags value
 * derived from the stored flags. Each invoke runs exactly one target and returns Unit. Some kind
 * pairs, such as 3 and 4 or 5 and 6, reach the same screen.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import kotlin.Unit;

import app.screens2.ProductSetupScreens;
import app.screens2.SoundSettingsComposables;
import app.screens2.StringWriter;
import app.screens2.RoutinesScreens;
import app.screens2.TimerScreens;
import app.screens2.NavigationHelpers;

import app.ui10.ComposeScreens;
import app.ui10.SoundsSettings;
import app.ui10.ProgramSettings;
import app.ui10.FridgeUtils;

import app.ui11.ApplianceScreens;
import caldatia.OptionUtils;

import app.navigation12.AppScreensKt;

import app.ui.provisioning.ProvisioningScreen;

import app.ui.ac.AcScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionDispatcher implements Function2 {
   /**
    * Selects the target in invoke. Values 0 through 17 each have their own case, and 18 or any
    * other value, negatives included, falls to the default ApplianceScreens call.
    */
   public final int kind;
   public final NavController args;
   public final String name;
   /**
    * These are the base change flags. invoke always sets bit 0 (flags | 1) before passing the
    * value through updateChangedFlags, so a stored 4 becomes 5 before that conversion.
    */
   public final int flags;

   public ActionDispatcher(NavController args, String name, int flags, int kind) {
      super();
      this.kind = kind;
      this.args = args;
      this.name = name;
      this.flags = flags;
   }

   /**
    * Takes name before args but stores the same four fields, so an instance behaves the same
    * whichever constructor built it.
    */
   public ActionDispatcher(String name, NavController args, int flags, int kind) {
      super();
      this.kind = kind;
      this.name = name;
      this.args = args;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int kind = this.kind;
      // composerArg must be a Composer and changed must be an Integer, or these casts throw
      // ClassCastException.
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      switch(kind) {
         case 0:
            AppScreensKt.showLightScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 1:
            SoundSettingsComposables.ApplianceSoundsRoute(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 2:
            TimerScreens.INSTANCE.showTimerScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 3:
            NavigationHelpers.DrainInstructionsScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 4:
            NavigationHelpers.DrainInstructionsScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 5:
            AcScreens.showExpandedView(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 6:
            AcScreens.showExpandedView(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 7:
            // In this case and in cases 8 through 11 and 13, the converted flags come first in the
            // argument list, ahead of args, name and composer.
            ProductSetupScreens.showApplianceSoundsScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.args, this.name, composer);
            return Unit.INSTANCE;
         case 8:
            ProductSetupScreens.showApplianceSoundsScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.args, this.name, composer);
            return Unit.INSTANCE;
         case 9:
            RoutinesScreens.ObstaclesScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.args, this.name, composer);
            return Unit.INSTANCE;
         case 10:
            RoutinesScreens.ObstaclesScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.args, this.name, composer);
            return Unit.INSTANCE;
         case 11:
            // Casts args to NavHostController, so kind 11 needs a NavHostController instance or
            // the cast throws ClassCastException. Kind 13 has the same requirement.
            OptionUtils.INSTANCE.showApplianceOptions(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (androidx.navigation.NavHostController) this.args, this.name, composer);
            return Unit.INSTANCE;
         case 12:
            ProvisioningScreen.Companion.TimerScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 13:
            StringWriter.INSTANCE.showGroupScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (androidx.navigation.NavHostController) this.args, this.name, composer);
            return Unit.INSTANCE;
         case 14:
            SoundsSettings.showSoundsScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 15:
            ProgramSettings.showProgramScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 16:
            FridgeUtils.FanSpeedScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 17:
            ComposeScreens.INSTANCE.TimerScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         default:
            ApplianceScreens.INSTANCE.FanSpeedScreen(this.args, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
