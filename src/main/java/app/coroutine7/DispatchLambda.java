/*
 * One restart function serves twenty-two composables. $arity, set from the constructor's id
 * argument, picks the target, and subject and resource are cast to that target's two leading value
 * types. Each branch casts p1 to Composer, checks that p2 is an Integer, calls its composable with
 * targetVersion passed on as described on that field, and returns Unit. The casts happen only in
 * invoke. As a result, a subject or resource of the wrong type for its id is accepted at
 * construction and fails with ClassCastException at the first invocation.
 */
package app.coroutine7;

import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.dispatch.HoodFilterViewState;
import app.feed.model.WeightGuideData;
import app.filter3.StepDetail;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.pelrovo.PelrovoHowToState;
import app.pelrovo.ui.CleanDispenserData;
import app.pelrovo.ui2.PelrovoScanViewModel;
import app.pelrovo.ui2.PelrovoViewModel;
import app.fridge.FridgeMode;
import app.map.MapEditMode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.navigation15.RecipeOptimizerSettingsViewState;
import app.reader.ListItemSpec;
import app.screens2.ApplianceComposables;
import app.screens2.OptimizeSettingsScreens;
import app.screens2.RemoteModeCard;
import app.screens2.SettingsSection;
import app.screens2.SnackBarHost;
import app.screens2.SnackBarState;
import app.screens2.SoundSettingsUi;
import app.elneto.EndOfCycleSoundOption;
import app.status.AppStatus;
import app.step.StepDividerData;
import app.temperature2.OvenTemperaturePickerViewState;
import app.timer3.FanTimer;
import app.ui10.AppStatusContent;
import app.ui10.ApplianceHelpers;
import app.ui10.PelrovoHowToContent;
import app.timer3.ComposeScreens;
import app.ui10.FridgeUtils;
import app.ui10.InstallmentScreens;
import app.ui10.ActionHost;
import app.ui10.ModifierSection;
import app.ui10.TimerScreens;
import app.ui11.AcceptHeader;
import app.ui11.ApplianceScreens4;
import app.ui11.PelroVoScreens;
import app.ui11.DividerComposable;
import app.ui11.ProgramHelpers;
import app.ui11.ScreenComposables;
import app.ui11.SettingsMapper;
import dorraLio.DorraLioViewModel;

import java.util.List;

// Restart lambda that re-invokes one of several composables, selected by id, with the captured arguments and adjusted change flags.
public final class DispatchLambda implements Function2 {
   /**
    * Selector taken from the constructor's id. Values 0 to 20 each pick their own case, and any
    * other value picks the AcceptHeader branch.
    */
   public final int $arity;
   /**
    * First value handed to the chosen composable. Its required type depends on $arity: for
    * example, a ListItemSpec for 0, a NavController for 1 and 14, and a raw List for 18.
    */
   public final Object subject;
   /**
    * Second value handed to the chosen composable. For example, it is a Function1 for 0 and 3, a
    * String for 2, and a LabelResolver for most of the other cases.
    */
   public final Object resource;
   /**
    * Change flags captured at creation; each call passes them on with bit 0 set, through
    * RecomposeScopeImplKt.updateChangedFlags.
    */
   public final int targetVersion;

   /**
    * The flag word comes third and the selector last. For example, new DispatchLambda(spec,
    * onClick, flags, 0) re-invokes ApplianceCard.
    */
   public DispatchLambda(Object subject, Object resource, int targetVersion, int id) {
      this.$arity = id;
      this.subject = subject;
      this.resource = resource;
      this.targetVersion = targetVersion;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // There is no range check: ids 0 to 20 each reach their own case, and any other id, negative
      // or above 20, goes to the default branch.
      switch (this.$arity) {
         case 0: {
            // Each branch repeats this cast and the Integer check, so only the selected
            // composable's casts run. A non-Composer p1 throws ClassCastException before anything
            // is drawn.
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Bit 0 is ORed in, not added. A targetVersion of 6 goes to updateChangedFlags as 7,
            // and a targetVersion of 7 also goes in as 7.
            ApplianceComposables.ApplianceCard((ListItemSpec)this.subject, (Function1)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            SettingsSection.SettingsSectionContent((NavController)this.subject, (WeightGuideData)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1));
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // This is the only case whose resource must be a plain String; anything else throws
            // ClassCastException here.
            SnackBarHost.SnackBarHostContent(
               (SnackBarState)this.subject, (String)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            SoundSettingsUi.EndOfCycleSoundRow(
               (EndOfCycleSoundOption)this.subject, (Function1)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            RemoteModeCard.RemoteModeCardContent((StepDetail)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1));
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            OptimizeSettingsScreens.importedRecipeSettingsContent(
               (RecipeOptimizerSettingsViewState)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Here LabelResolver is the subject, not the resource as in cases 4, 5 and 7. Passing
            // the two values in the usual order would fail the cast.
            FridgeUtils.ModeScreen((LabelResolver)this.subject, (FridgeMode)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1));
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            ApplianceHelpers.showInfoContent(
               (OvenTemperaturePickerViewState)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Unlike every other branch, this composable takes the flag word first and the
            // Composer last. The argument order here follows ModifierSectionContent, not the
            // common pattern.
            ModifierSection.ModifierSectionContent(RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1), (Modifier)this.subject, (List)this.resource, composer);
            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // The resource must itself be a Function2, the same interface this class implements;
            // it is passed through without further checks.
            ActionHost.ActionHostScreen(
               (ActionViewModel)this.subject, (Function2)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 10: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            TimerScreens.OverrideTimerDialog(
               (DorraLioViewModel)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Compared with case 9, the roles are reversed: here the ActionViewModel is the second
            // value, and subject must be an AppStatus.
            AppStatusContent.AppStatusScreen(
               (AppStatus)this.subject, (ActionViewModel)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 12: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            ComposeScreens.FanTimerCountdown((FanTimer)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1));
            return Unit.INSTANCE;
         }
         case 13: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            PelrovoHowToContent.HowToSteps(
               (PelrovoHowToState)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Cases 14 and 15 both take a PelrovoViewModel as resource but differ in subject: a
            // NavController here and a LabelResolver in case 15.
            InstallmentScreens.DisplayScreen(
               (NavController)this.subject, (PelrovoViewModel)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 15: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            SettingsMapper.RightTankChangeScreen(
               (LabelResolver)this.subject, (PelrovoViewModel)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 16: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Both values are Function0. Swapping subject and resource at construction would still
            // pass the casts, but it would exchange the two callbacks.
            ProgramHelpers.showExitNoSaveDialog(
               (Function0)this.subject, (Function0)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 17: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            PelroVoScreens.ExtractDrawerContent(
               (CleanDispenserData)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 18: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Here the raw List is the subject, whereas in case 8 the List is the resource.
            ScreenComposables.IsobandLayer((List)this.subject, (MapEditMode)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1));
            return Unit.INSTANCE;
         }
         case 19: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            DividerComposable.StepDivider(
               (StepDividerData)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         case 20: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            ApplianceScreens4.ApplianceSummary(
               (HoodFilterViewState)this.subject, (Function0)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Reached for id 21 and for every id outside 0 to 20. An out-of-range id paired with
            // other value types fails here with ClassCastException on PelrovoScanViewModel.
            AcceptHeader.AcceptHeaderContent(
               (PelrovoScanViewModel)this.subject, (LabelResolver)this.resource, composer, RecomposeScopeImplKt.updateChangedFlags(this.targetVersion | 1)
            );
            return Unit.INSTANCE;
         }
      }
   }
}
