/*
 * Bundles the arguments of one of many screen composables so that the screen can be called later
 * as a two-argument function taking a composer and a change value. One of three constructors fills
 * caseId, three untyped slots and a flag word, and invoke only reads these fields afterwards. On
 * each call, invoke switches on caseId and casts the three slots to the types that branch's target
 * expects. It then calls the target with the composer and the stored flags, which have bit 0 set
 * and are passed through updateChangedFlags. The slot a value ends up in depends on which
 * constructor built the instance, so a caseId only works with the constructor whose layout its
 * branch reads.
 */
package app.compose3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import stubs.ViewModelStub;

import appliance.oven.CavityPosition;

import app.map.cleaning.MapController;

import selector.SelectorState;

import content.ContentItem;

import app.connectivity2.LabelResolver;

import reflect.ResolverFactory;

import app.drying.sync.DorreVoViewModel;

import androidx.compose.ui.Modifier;

import app.animation.LogLevel2;

import app.composables.OvenCookingViewModel;

import app.uievent.CookingStateHolder;

import androidx.navigation.NavController;

import delayedstart.DelayStartViewModel;

import app.boost.ApplianceViewModelBase;

import googlelink.GoogleLinkScope;

import components.action.BaseActionComponent;

import app.dalvolia.RobotStateRepository;

import kotlin.Unit;

import app.reader.FavoriteEditViewModel;

import app.screens2.RobotScreens;
import app.screens2.BadgeScreens;
import app.screens2.SoundSettingsUi;
import app.screens2.ShapeDebugScreens;
import app.screens2.ScreenContentKt;
import app.screens2.FavoriteScreensKt;
import app.screens2.DelayStartScreens;
import app.screens2.NavScreens;
import app.screens2.RoutineScreensKt;
import app.screens2.CookingScreensKt;
import app.screens2.GoogleLinkRouter;
import app.screens2.RemoteModeCard;
import app.screens2.VoiceControlUi;
import app.screens2.ViewDragCallback;

import app.scheduler.info.CycleState;
import app.scheduler.info.CareSchedulerViewModel;

import app.ui11.PizzaScreenKt;
import app.ui11.WelveViaKt;
import caldatia.PresetScreens;
import app.ui11.RecipeScreens;
import app.ui11.ScreenComposablesKt;
import app.ui11.HowItWorksScreens;
import app.ui11.FoodStorageScreenKt;

import androidx.compose.material3.SnackbarHostState;

import care.scheduler.preset.ScheduleListViewModel;
import care.scheduler.preset.CareSchedulerPresetDetailViewModel;

import app.navigation13.SchedulerAction;

import app.navigation12.VoiceProvider;

import kotlinx.coroutines.CoroutineScope;

import app.transition.BadgeStyle;

import app.button.ButtonStyle;
import app.button.ButtonSize;

import app.ui7.ButtonPageState;

import app.ui5.InsetsProvider;

import app.display.mode.PowerModeSetting;

import elratix.BottomSheetViewState;

import app.oven.viewmodel.AssistedFoodProbeRunningViewState;

import app.callback.AssistedFoodProbeViewModel;

import app.favorite.Favorite;

import shortcut2.SaveFavoriteViewModel;

import ota.ApplianceOtaState;

import cleaning.ApplianceWrapper;

import app.filter2.FilterScreens;

import app.onboarding.ScreenState;

import app.actions2.ActionViewModel;

import app.care.cycle.SchedulerScreens;

import app.snackbar.SnackbarController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Shared composable lambda: caseId selects which screen function is called with the
 * three stored arguments and the stored change flags.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 to 28 each name one screen function, and every other
     * value, including negatives, runs the default branch that calls choicePanel.
     */
    public final int caseId;
    /**
     * The slots are untyped and each branch casts them to its target's types. A value of the wrong
     * type therefore surfaces only as a ClassCastException when invoke runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Kept raw, because every branch sets bit 0 and applies updateChangedFlags at call time rather
     * than storing the result.
     */
    public final int changedFlags;

    /**
     * changedFlags comes first and caseId second here, while the swapped-slot constructor takes
     * them in the opposite order at the end. Passing them in the wrong order selects a different
     * screen.
     */
    public ComposeLambdaDispatcher(
            final int changedFlags,
            final int caseId,
            final Object firstArg,
            final Object secondArg,
            final Object thirdArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId at 5, so the three arguments must be what showSnackbarMessage expects: a
     * CookingStateHolder, a SnackbarHostState and an ActionHandler, in that order.
     */
    public ComposeLambdaDispatcher(
            final CookingStateHolder cookingStateHolder,
            final SnackbarHostState messageHost,
            final CoroutineScope actionHandler,
            final int changedFlags) {
        this.caseId = 5;
        this.firstArg = cookingStateHolder;
        this.secondArg = messageHost;
        this.thirdArg = actionHandler;
        this.changedFlags = changedFlags;
    }

    /**
     * The order differs from the primary constructor. The second parameter goes into thirdArg and
     * the third goes into secondArg. Cases 8, 9 and 17 read secondArg as a Function0, which
     * matches this parameter's type.
     */
    public ComposeLambdaDispatcher(
            final Object initialState,
            final Object onProgressComplete,
            final Function0 onProgressFailed,
            final int changedFlags,
            final int caseId) {
        // changedFlags and caseId follow the three values. Any caseId is accepted, not only those
        // whose branches read a Function0 from the second slot.
        this.caseId = caseId;
        this.firstArg = initialState;
        this.thirdArg = onProgressComplete;
        this.secondArg = onProgressFailed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object intValue) {
        // The first argument must be a Compose Composer and the second a boxed Integer, otherwise
        // the casts below throw.
        final int index = this.caseId;
        final Composer context = (Composer) composer;
        final Integer changed = (Integer) intValue;
        // Every branch follows the same steps: unbox the change value and discard it, compute the
        // forced flags, cast the slots in the order that screen's parameters need, call it with
        // the composer and return Unit.INSTANCE.
        switch (index) {
            case 0:
                // The incoming value is only unboxed, which throws if it is null. The flags passed
                // on come from the stored field, not from this argument.
                changed.intValue();
                // the low bit marks the flags as forced for the recomposition call
                final int changedFlags14 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The slot order matches ScreenButtons directly: the screen state, then the
                // primary action, then the secondary action.
                Function0 primaryAction = (Function0) this.secondArg;
                Function0 secondaryAction = (Function0) this.thirdArg;
                ScreenComposablesKt.ScreenButtons(
                        (ScreenState) this.firstArg,
                        primaryAction,
                        secondaryAction,
                        context,
                        changedFlags14);
                // Every branch returns Unit.INSTANCE, so the result never shows which screen ran.
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                final int changedFlags16 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // Besides the flags, this call takes a trailing 0, as do the CookingScreen and
                // SteamLevelPicker branches. All other branches pass only the flags.
                PizzaScreenKt.ShowSnackBar(
                        (Function2) this.firstArg,
                        (LabelResolver) this.secondArg,
                        (ActionViewModel) this.thirdArg,
                        context,
                        changedFlags16, 0);
                return Unit.INSTANCE;
            case 2:
                changed.intValue();
                final int changedFlags18 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The view model is read into a local before the call. The slot order is
                // navigation controller, label resolver, then view model.
                final OvenCookingViewModel cookingViewModel = (OvenCookingViewModel) this.thirdArg;
                WelveViaKt.CookingScreen(
                        (NavController) this.firstArg,
                        (LabelResolver) this.secondArg,
                        cookingViewModel,
                        context,
                        changedFlags18, 0);
                return Unit.INSTANCE;
            case 3:
                changed.intValue();
                final int changedFlags22 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The schedule list view model comes from the second slot and the scheduler action
                // from the third.
                HowItWorksScreens.ShowHowItWorksScreen(
                        (NavController) this.firstArg,
                        (ScheduleListViewModel) this.secondArg,
                        (SchedulerAction) this.thirdArg,
                        context,
                        changedFlags22);
                return Unit.INSTANCE;
            case 4:
                changed.intValue();
                final int changedFlags24 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // LtrContainer is called through the SchedulerScreens INSTANCE rather than
                // statically. It reads the second and third slots as CareSchedulerViewModel3 and
                // CycleState3.
                SchedulerScreens.INSTANCE.LtrContainer(
                        (Modifier) this.firstArg,
                        (app.scheduler.info.CareSchedulerViewModel3) this.secondArg,
                        (app.scheduler.info.CycleState3) this.thirdArg,
                        context,
                        changedFlags24);
                return Unit.INSTANCE;
            case 5:
                changed.intValue();
                final int changedFlags20 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // This is the branch the four-argument constructor fixes, so the holder, the
                // message host and the coroutine scope arrive in the slots that constructor
                // filled.
                CookingStateHolder cookingStateHolder2 = (CookingStateHolder) this.firstArg;
                SnackbarHostState messageHost = (SnackbarHostState) this.secondArg;
                CoroutineScope onSaveFavorite = (CoroutineScope) this.thirdArg;
                FoodStorageScreenKt.showSnackbarMessage(
                        cookingStateHolder2,
                        messageHost,
                        onSaveFavorite,
                        context,
                        changedFlags20);
                return Unit.INSTANCE;
            case 6:
                changed.intValue();
                final int changedFlags26 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // This is the reverse of the how-it-works layout: the SchedulerAction is in the
                // second slot and the view model in the third, so one instance cannot serve both
                // branches.
                PresetScreens.PresetDetailScreen(
                        (NavController) this.firstArg,
                        (SchedulerAction) this.secondArg,
                        (CareSchedulerPresetDetailViewModel) this.thirdArg,
                        context,
                        changedFlags26);
                return Unit.INSTANCE;
            case 7:
                changed.intValue();
                final int changedFlags29 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The second slot must hold a String here. A null passes the cast unchanged and
                // reaches ValueSelector.
                RecipeScreens.INSTANCE.ValueSelector(
                        (SelectorState) this.firstArg,
                        (String) this.secondArg,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags29);
                return Unit.INSTANCE;
            case 8:
                changed.intValue();
                final int changedFlags30 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // Here thirdArg is passed second and secondArg third. This is the slot order the
                // three-argument-plus-Function0 constructor produces, so the two swaps cancel
                // out.
                ResolverFactory.FoodProbeContent(
                        (AssistedFoodProbeViewModel) this.firstArg,
                        (LabelResolver) this.thirdArg,
                        (Function0) this.secondArg,
                        context,
                        changedFlags30);
                return Unit.INSTANCE;
            case 9:
                changed.intValue();
                final int changedFlags32 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // As in case 8, the Function0 stored in secondArg goes last and the view model
                // stored in thirdArg goes in the middle.
                BaseActionComponent.Companion.ActionContent(
                        (Modifier) this.firstArg,
                        (DorreVoViewModel) this.thirdArg,
                        (app.actions.ClickAction) this.secondArg,
                        context,
                        changedFlags32);
                return Unit.INSTANCE;
            case 10:
                changed.intValue();
                final int changedFlags34 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // Unlike most branches, this one has the LabelResolver in the first slot and the
                // NavController in the second.
                FilterScreens.showDorreVoScreen(
                        (LabelResolver) this.firstArg,
                        (NavController) this.secondArg,
                        (DorreVoViewModel) this.thirdArg,
                        context,
                        changedFlags34);
                return Unit.INSTANCE;
            case 11:
                changed.intValue();
                final int changedFlags37 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // Favorite content takes the view model, the favorite to show and a two-argument
                // content lambda, in slot order.
                SaveFavoriteViewModel svm13 = (SaveFavoriteViewModel) this.firstArg;
                Favorite favorite = (Favorite) this.secondArg;
                Function2 contentAction = (Function2) this.thirdArg;
                FavoriteScreensKt.ContentWithSnackbar(
                        svm13,
                        favorite,
                        contentAction,
                        context,
                        changedFlags37);
                return Unit.INSTANCE;
            case 12:
                changed.intValue();
                final int changedFlags39 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The running view state goes first, and the third slot holds a one-argument
                // callback.
                ViewDragCallback.ShowContent(
                        (AssistedFoodProbeRunningViewState) this.firstArg,
                        (LabelResolver) this.secondArg,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags39);
                return Unit.INSTANCE;
            case 13:
                changed.intValue();
                final int changedFlags41 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // handleEffects and the handleUiEvents branch (case 19) share a layout: a view
                // model, then a NavController, then a SnackbarController.
                DelayStartScreens.INSTANCE.handleEffects(
                        (DelayStartViewModel) this.firstArg,
                        (NavController) this.secondArg,
                        (SnackbarController) this.thirdArg,
                        context,
                        changedFlags41);
                return Unit.INSTANCE;
            case 14:
                changed.intValue();
                final int changedFlags43 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The OTA state is cast into a local before the call, and the first slot holds the
                // NavController.
                final ApplianceOtaState state14 = (ApplianceOtaState) this.secondArg;
                CookingScreensKt.OvenScreen(
                        (NavController) this.firstArg,
                        state14,
                        (FavoriteEditViewModel) this.thirdArg,
                        context,
                        changedFlags43);
                return Unit.INSTANCE;
            case 15:
                changed.intValue();
                final int changedFlags45 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                GoogleLinkScope googleLinkScope = (GoogleLinkScope) this.firstArg;
                SnackbarHostState linkMessageHost = (SnackbarHostState) this.secondArg;
                LogLevel2 googleConnectionViewModel = (LogLevel2) this.thirdArg;
                // The SnackbarHostState is taken from the second slot here, as in case 27 and in
                // the fixed case 5.
                GoogleLinkRouter.RouteLink(
                        googleLinkScope,
                        linkMessageHost,
                        googleConnectionViewModel,
                        context,
                        changedFlags45);
                return Unit.INSTANCE;
            case 16:
                changed.intValue();
                final int changedFlags47 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // All three slots hold robot-side objects: the appliance wrapper, the robot state
                // repository and the map controller.
                RobotScreens.RobotMapSection(
                        (ApplianceWrapper) this.firstArg,
                        (RobotStateRepository) this.secondArg,
                        (MapController) this.thirdArg,
                        context,
                        changedFlags47);
                return Unit.INSTANCE;
            case 17:
                changed.intValue();
                final int changedFlags50 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The SnackbarHostState comes from thirdArg and the Function0 from secondArg, matching
                // the swapped constructor's layout.
                ShapeDebugScreens.shapeUiDebugContent(
                        (NavController) this.firstArg,
                        (SnackbarHostState) this.thirdArg,
                        (Function0) this.secondArg,
                        context,
                        changedFlags50);
                return Unit.INSTANCE;
            case 18:
                changed.intValue();
                final int changedFlags49 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // This call goes through ComposeLambdaBridges rather than a screen class, and the
                // NavController sits in the last slot.
                ComposeLambdaBridges.voiceProviderScreen(
                        (VoiceProvider) this.firstArg,
                        (ActionViewModel) this.secondArg,
                        (NavController) this.thirdArg,
                        context,
                        changedFlags49);
                return Unit.INSTANCE;
            case 19:
                changed.intValue();
                final int changedFlags51 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                NavScreens.handleUiEvents(
                        (ApplianceViewModelBase) this.firstArg,
                        (NavController) this.secondArg,
                        (SnackbarController) this.thirdArg,
                        context,
                        changedFlags51);
                return Unit.INSTANCE;
            case 20:
                changed.intValue();
                final int changedFlags53 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // SteamLevelSheet and SteamLevelPicker sit side by side but use different layouts.
                // The sheet takes its callback last, while the picker takes it in the middle.
                RoutineScreensKt.SteamLevelSheet(
                        (CavityPosition) this.firstArg,
                        (SnackbarController) this.secondArg,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags53);
                return Unit.INSTANCE;
            case 21:
                changed.intValue();
                final int changedFlags55 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // Besides the trailing 0 noted for case 1, the picker reads a BottomSheetViewState
                // from the first slot.
                RoutineScreensKt.SteamLevelPicker(
                        (BottomSheetViewState) this.firstArg,
                        (Function1) this.secondArg,
                        (LabelResolver) this.thirdArg,
                        context,
                        changedFlags55, 0);
                return Unit.INSTANCE;
            case 22:
                changed.intValue();
                final int changedFlags57 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Modifier modifier3 = (Modifier) this.firstArg;
                BadgeStyle badgeState = (BadgeStyle) this.secondArg;
                Function1 onBadgeClick = (Function1) this.thirdArg;
                BadgeScreens.showBadge(modifier3, badgeState, onBadgeClick,
                        context, changedFlags57);
                return Unit.INSTANCE;
            case 23:
                changed.intValue();
                final int changedFlags59 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The three button settings branches all start with a Modifier. Cases 23 and 25
                // both read a ButtonStyle from the second slot but differ in the third, which
                // holds a callback in one and a ButtonPageState in the other.
                SoundSettingsUi.ButtonStyleDropdown(
                        (Modifier) this.firstArg,
                        (ButtonStyle) this.secondArg,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags59);
                return Unit.INSTANCE;
            case 24:
                changed.intValue();
                final int changedFlags61 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // This has the same layout as case 23, with a ButtonSize instead of a ButtonStyle
                // in the middle slot.
                SoundSettingsUi.ButtonSizeDropdown(
                        (Modifier) this.firstArg,
                        (ButtonSize) this.secondArg,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags61);
                return Unit.INSTANCE;
            case 25:
                changed.intValue();
                final int changedFlags63 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                SoundSettingsUi.ButtonVariantsSection(
                        (Modifier) this.firstArg,
                        (ButtonStyle) this.secondArg,
                        (ButtonPageState) this.thirdArg,
                        context,
                        changedFlags63);
                return Unit.INSTANCE;
            case 26:
                changed.intValue();
                final int changedFlags65 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // This has the same layout as the dropdown branches, with a ContentItem as the
                // value in the middle slot.
                RemoteModeCard.ModeSection(
                        (Modifier) this.firstArg,
                        (ContentItem) this.secondArg,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags65);
                return Unit.INSTANCE;
            case 27:
                changed.intValue();
                final int changedFlags67 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The Modifier comes last here, not first as in the neighbouring branches, so a
                // caller must store it in thirdArg.
                ViewModelStub actionHandler = (ViewModelStub) this.firstArg;
                SnackbarHostState buttonMessageHost = (SnackbarHostState) this.secondArg;
                Modifier padding = (Modifier) this.thirdArg;
                ScreenContentKt.actionButtons(
                        actionHandler,
                        buttonMessageHost,
                        padding,
                        context,
                        changedFlags67);
                return Unit.INSTANCE;
            case 28:
                changed.intValue();
                final int changedFlags69 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // statusSection uses the Modifier, value, callback layout, with a PowerModeSetting
                // in the middle slot.
                PowerModeSetting powerModeSetting = (PowerModeSetting) this.secondArg;
                ScreenContentKt.statusSection(
                        (Modifier) this.firstArg,
                        powerModeSetting,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags69);
                return Unit.INSTANCE;
            // Reached by 29 and by any other unmatched caseId, such as -1 or 100. An out-of-range
            // id therefore still calls choicePanel, and fails only if the slots hold the wrong
            // types.
            default:
                changed.intValue();
                final int changedFlags71 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                ScreenContentKt.choicePanel(
                        (Modifier) this.firstArg,
                        (InsetsProvider) this.secondArg,
                        (Function1) this.thirdArg,
                        context,
                        changedFlags71);
                return Unit.INSTANCE;
        }
    }
}
