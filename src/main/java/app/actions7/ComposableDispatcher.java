/*
 * Routes one Compose redraw call to one of 29 composable calls, chosen by an integer kind, and
 * passes three captured arguments plus the Composer and a rebuilt changed mask. A caller builds an
 * instance with one of the constructors, which store kind, the three untyped argument slots and
 * the caller's changed flags. Later, invoke casts each slot to the type the chosen composable
 * expects and calls it. The fields are final, so every invoke on an instance redraws the same
 * target with the same arguments. The Integer given to invoke is only null-checked; the stored
 * flags are used in its place.
 */
package app.actions7;

import androidx.compose.runtime.Composer;

import app.actions2.ActionViewModel;
import app.appliance13.ApplianceModel;
import app.pelrovo.ui2.PelrovoInstructionsViewModel;
import app.pelrovo.ui2.PelrovoScanViewModel;
import app.pelrovo.ui2.PelrovoViewModel;
import app.care.acsnooze.AcSnoozeViewModel;
import app.care.actions.CareViewModel;
import app.care.lormelix.CareLormeLixViewModel;
import app.connectivity2.LabelResolver;
import app.control.ApplianceState;
import app.control.SaveViewModel;
import app.coroutine.timed.SnackbarMessageFunction;
import app.dispatch.HoodFilterGuideViewState;
import app.feed12.FeedItem;
import app.filter3.GuideStep;
import app.filter3.HobFilterViewState;
import app.filter3.StepDetail;
import app.internal.MelroZaModel;
import app.mapping2.HobOverlayResolver;
import app.navigation15.RecipeOptimizerSettingsViewState;
import app.navigation15.RecipeOptimizerViewModel;
import app.product.ImageContentDetails;
import app.reader.FavoriteEditViewModel;
import app.actions7.DispatcherBridges.ApplianceUtilsKt;
import app.actions7.DispatcherBridges.ButtonComposables;
import app.actions7.DispatcherBridges.CycleInfoSheet;
import app.actions7.DispatcherBridges.DelayStartScreens;
import app.screens2.HelpScreens;
import app.screens2.OptimizeSettingsScreens;
import caldatia.OptionUtils;
import app.actions7.DispatcherBridges.ProductSetupScreens;
import app.actions7.DispatcherBridges.RadioOptionScreens;
import app.actions7.DispatcherBridges.RemoteModeCard;
import app.actions7.DispatcherBridges.RemoteScreens;
import app.actions7.DispatcherBridges.SettingsScreens;
import app.actions7.DispatcherBridges.SnackBarHost;
import app.screens2.SoundSettingsUi;
import app.snackbar.SnackbarController;
import app.elneto.KeyToneOption;
import app.actions7.DispatcherBridges.PelrovoHowToContent;
import app.actions7.DispatcherBridges.ByteArrayUtils;
import app.actions7.DispatcherBridges.FeedScreens;
import app.ui10.HobComposablesKt;
import app.ui10.TaskComposables;
import app.ui.options.OptionsComposables;
import buttons.ButtonConfig;
import app.viewmapper.ViewMapperOptionRadioListGroup;


import app.feed.ui.AppConfig;

import checkout.ItemModel;

import app.ui11.DeviceViewHelpers;
import app.actions7.DispatcherBridges.DividerComposable;
import app.ui11.ScreenComposablesKt;
import app.actions7.DispatcherBridges.StepsScreenHelpers;

import app.hob.HobZoneStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import restoredefaults.RestoreDefaultsViewModel;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A raw Function2, so it fits where a two-argument block taking a Composer and an Integer is
 * expected. Nothing ties kind to the types held in the slots, so a mismatch shows up only as a
 * ClassCastException when invoke runs.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. The values 0 to 27 each have their own case, and every other
     * value shares the default branch.
     */
    public final int kind;
    /**
     * The three slots hold the target's non-Composer arguments. Which parameter each slot feeds
     * depends on kind, and it is not always first, second, third in order: kinds 6, 18 and 27 and
     * the default branch put third ahead of the others.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed mask captured from the calling composition. invoke never writes it back; it ORs in 1
     * on a local copy before each call.
     */
    public final int changedFlags;

    /**
     * General constructor that takes every slot as given, so the caller must match the slot types
     * to kind. The changed flags come first in this parameter list, unlike in the other
     * constructors.
     */
    public ComposableDispatcher(int changedFlags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the same fields as the general constructor. It only types the third slot as a
     * LabelResolver and takes kind last, so it suits the kinds that read third as a LabelResolver.
     */
    public ComposableDispatcher(LabelResolver third, Object first, Object second, int changedFlags, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 6, which sends invoke to RadioOptionScreens.TopBarScreen. That call takes
     * third, then second, then first, the same order as this constructor's parameters.
     */
    public ComposableDispatcher(LabelResolver third, CareViewModel second, NavController first, int changedFlags) {
        this.kind = 6;
        this.third = third;
        this.second = second;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 24, which sends invoke to PelrovoHowToContent.HowToScreen; second holds the
     * NavController.
     */
    public ComposableDispatcher(PelrovoInstructionsViewModel first, LabelResolver third, NavController second, int changedFlags) {
        this.kind = 24;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Requires arg1 to be a Composer and arg2 a non-null Integer, and returns Unit for every kind.
     * Each branch repeats the same steps: reject a null arg2, set bit 0 of the stored mask, cast
     * the slots and call the target with the Composer appended.
     */
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        // The cast runs before the switch, so a wrong arg1 type fails whatever kind is.
        Composer composer = (Composer) arg1;
        switch (i) {
            case 0: {
                ((Integer) arg2).intValue();
                // Compose reads bit 0 of a changed mask as the force flag, so the target redraws
                // rather than skipping. For example, a stored mask of 0b0110 becomes 0b0111 before
                // updateChangedFlags runs.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OptionsComposables.SectionItem((ViewMapperOptionRadioListGroup) first, (CareViewModel) second, (LabelResolver) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer changed = (Integer) arg2;
                // getClass is called only so that a null arg2 throws NullPointerException. The
                // Integer's value is never read, the same as with intValue in the other branches.
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // For kind 1, third must hold a SnackbarController rather than the LabelResolver
                // that many other kinds keep there.
                SnackbarController snackbarController = (SnackbarController) this.third;
                ProductSetupScreens.showMenuScreen((NavController) first, (AcSnoozeViewModel) second, snackbarController, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // third must be a Function1 here. A LabelResolver in that slot would fail the
                // cast.
                HelpScreens.showItemActions((ItemModel) first, (CareViewModel) second, (Function1) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kind 3 keeps a Function1 in second and a FavoriteEditViewModel in third, so the
                // two slots change role from kind to kind.
                Function1 function1 = (Function1) this.second;
                FavoriteEditViewModel favoriteEditViewModel = (FavoriteEditViewModel) this.third;
                HelpScreens.showTopNavBar((NavController) first, function1, favoriteEditViewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // third must be a String for kind 4. A null in any slot passes the casts, and what
                // the target does with it is up to the target.
                CycleInfoSheet.CycleInfoContent((MelroZaModel) first, (ApplianceModel) second, (String) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ButtonConfig buttonConfig = (ButtonConfig) this.second;
                Function1 function13 = (Function1) this.third;
                ButtonComposables.ConfigButton((Modifier) first, buttonConfig, function13, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CareViewModel careViewModel = (CareViewModel) this.second;
                NavController navController = (NavController) first;
                // Passes third first. This matches the dedicated kind-6 constructor, which fills
                // third, second and first in that order.
                RadioOptionScreens.TopBarScreen((LabelResolver) third, careViewModel, navController, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Both second and third are Function1 here, so swapping them compiles and casts
                // cleanly but hands each callback to the other parameter.
                DelayStartScreens.applyProgramSheet((RestoreDefaultsViewModel) first, (Function1) second, (Function1) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NavController navController2 = (NavController) this.second;
                Function1 function12 = (Function1) this.third;
                ApplianceUtilsKt.AppScreen((CareLormeLixViewModel) first, navController2, function12, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) this.second;
                Function1 function1 = (Function1) this.third;
                // Kind 9 and kind 10 both read first as an ApplianceState but expect different
                // types in second and third.
                RemoteScreens.showSettingsContent((ApplianceState) first, modifier, function1, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SaveViewModel saveViewModel = (SaveViewModel) this.second;
                LabelResolver labelResolver = (LabelResolver) this.third;
                RemoteScreens.showChildLockToggle((ApplianceState) first, saveViewModel, labelResolver, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Both second and third are Strings, so their order alone decides which parameter
                // each reaches.
                SnackBarHost.OptionItem((OptionUtils) first, (String) second, (String) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                List optionUtils = (List) first;
                LabelResolver clickAction = (LabelResolver) third;
                Function1 function14 = (Function1) second;
                // Arguments reach SoundListContent in the order first, second, third: the List,
                // the Function1 and then the LabelResolver.
                SoundSettingsUi.SoundListContent(optionUtils, function14, clickAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                KeyToneOption keyToneOption = (KeyToneOption) first;
                Function1 labelResolver2 = (Function1) second;
                SoundSettingsUi.KeyToneSwitchRow(keyToneOption, labelResolver2, (LabelResolver) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // first must be an ArrayList specifically. Another List implementation would fail
                // this cast even though SoundListContent in kind 12 accepts any List.
                SettingsScreens.showDismissibleDialog((ArrayList) first, (Alignment) second, (Function0) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // third must be an AppConfig, and second a String.
                RemoteModeCard.ConfigCard((NavController) first, (String) second, (AppConfig) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kinds 16 and 17 share the layout String in second and LabelResolver in third,
                // and differ only in the type of first.
                RemoteModeCard.GuideStepItem((GuideStep) first, (String) second, (LabelResolver) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RemoteModeCard.StepDetailItem((StepDetail) first, (String) second, (LabelResolver) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The LabelResolver from third leads this call, ahead of the view state in first
                // and the Function0 in second.
                RemoteModeCard.HobFilterContent((LabelResolver) third, (HobFilterViewState) first, (Function0) second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Arguments go in order: first is the optimizer view model, second its settings
                // view state and third the LabelResolver.
                OptimizeSettingsScreens.optimizeSettingsContent((RecipeOptimizerViewModel) first, (RecipeOptimizerSettingsViewState) second, (LabelResolver) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ImageContentDetails imageContentDetails = (ImageContentDetails) this.second;
                String text = (String) this.third;
                ByteArrayUtils.ImageContent((Modifier) first, imageContentDetails, text, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // third is a Function1 here, and second must be a HobOverlayResolver.
                HobComposablesKt.drawHobZoneLayout((HobZoneStatus) first, (HobOverlayResolver) second, (Function1) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Like kind 1, kind 22 keeps a SnackbarController in third, beside a NavController
                // and a CareViewModel.
                TaskComposables.AirPurifierScreen((NavController) first, (CareViewModel) second, (SnackbarController) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // second is a Function2 for kind 23, the only branch where a slot holds a
                // two-argument function.
                Function2 actionHandler = (Function2) this.second;
                Function1 function11 = (Function1) this.third;
                FeedScreens.CollectWarningEvents((ActionViewModel) first, actionHandler, function11, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LabelResolver labelResolver = (LabelResolver) this.third;
                NavController navController = (NavController) this.second;
                PelrovoHowToContent.HowToScreen((PelrovoInstructionsViewModel) first, labelResolver, navController, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PelrovoViewModel pelrovoViewModel = (PelrovoViewModel) this.second;
                SnackbarMessageFunction snackbarMessageFunction = (SnackbarMessageFunction) this.third;
                // third must be a SnackbarMessageFunction here.
                ScreenComposablesKt.PelrovoSettingsScreen((NavController) first, pelrovoViewModel, snackbarMessageFunction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // first must be a List, second a FeedItem and third a Function0.
                DeviceViewHelpers.expandedDeviceList((List) first, (FeedItem) second, (Function0) third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                ((Integer) arg2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // As in kind 18, third's LabelResolver goes first, followed by the view state in
                // first and the Function0 in second.
                DividerComposable.HoodFilterGuideContent((LabelResolver) third, (HoodFilterGuideViewState) first, (Function0) second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Integer changed = (Integer) arg2;
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The call below puts third first, so the argument order is third, first, second.
                PelrovoScanViewModel pelrovoScanViewModel = (PelrovoScanViewModel) this.second;
                // The default case covers kind 28 and any other value not listed above. first must
                // be a NavController and second an PelrovoScanViewModel.
                StepsScreenHelpers.stepsScreen((LabelResolver) third, (NavController) first, pelrovoScanViewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
