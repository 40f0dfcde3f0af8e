/*
 * Holds the arguments of one of many composable calls and replays that call when invoked with a
 * Composer and an integer. Five untyped slots, the captured changed flags and a variant number are
 * set by the constructors. Some constructors fix the variant and others take it from the caller,
 * and each stores its parameters in the slot layout its target expects. invoke switches on
 * variant, casts the slots to that composable's parameter types, derives flags from changed and
 * calls the composable with the given Composer. The integer argument is only cast, never used.
 */
package app.dispatch3;

import actions.ClickAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;
import app.appliance.model.Appliance;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.control.ApplianceState;
import app.device.TimeFormatter;
import app.filter.ui.FridgePresenter;
import app.filter2.FilterScreens;
import app.filter4.EvlaTorViewModel;
import app.filter4.FilterSession;
import app.fridge.holidaytask.HolidayTaskViewState;
import app.internal.MelroZaModel;
import app.payment.ui.PaymentErrorState;
import app.payment.ui.PaymentMethodsState;
import app.progress.MaterialTheme;
import app.reader.FavoriteEditViewModel;
import app.routine.TimerConfig;
import app.screens2.AppNavigation;
import app.screens2.GaltaZaComposables;
import app.screens2.MelroZaComposables;
import app.screens2.ComposeScreens;
import app.screens2.FeedComposables;
import app.screens2.CalleTecScreens;
import app.screens2.PaymentMethodComposables;
import app.screens2.SettingsScreens2;
import app.screens2.TaskComposables;
import app.screens2.TasksScreenKt;
import app.snackbar.SnackbarController;
import app.task.TaskItem;
import app.tasks.flow.LifetimeContinuation;
import app.calletec.SavingTemperatureState;
import app.ui.options.OptionsComposables;
import app.ui10.ComposeScreens2;
import app.ui10.DeviceComposables;
import app.ui10.HistoryScreensKt;
import app.ui10.OnboardingUiHelpers;
import app.ui10.ProductInformationKt;
import app.ui10.ScreensKt;
import app.ui11.LandingScreens;
import app.ui11.ProductGuideScreenKt;
import app.viewmapper.Enableable;

import androidx.lifecycle.ViewModel;

import appliance.ApplianceFlag;

import appliances.ApplianceSummary;

import updates.ApplianceOtaState;


import mapmodel.Color2;


import androidx.compose.material3.SnackbarHostState;


import appliance.ApplianceRemoval;

public final class DispatchFunction implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 19 have their own case, and any other value, such
     * as 20 or -1, falls to the default filterContent call.
     */
    public final int variant;
    /**
     * The meaning of each slot depends on variant. For example, variant 16 passes second as the
     * first argument (LabelResolver) and first as the third (NavController).
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Compose changed flags captured when the instance was built; invoke sets their lowest bit
     * before converting them.
     */
    public final int changed;

    /**
     * Puts the Modifier in first and the Function1 in fourth, the layout read by variants such as
     * 5, 9, 12 and 17, which cast first to Modifier and fourth to Function1.
     */
    public DispatchFunction(Modifier first, Object second, Object third, Object fifth, Function1 fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Each parameter lands in the slot of the same name, and the caller supplies the variant.
     */
    public DispatchFunction(Object first, Object second, Object third, Object fourth, ApplianceRemoval fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the slot order: the third argument is stored in fourth and
     * the fourth argument in third.
     */
    public DispatchFunction(Object first, Object second, Function1 fourth, Object third, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Stores the NavController in first, the ViewModel in third, the SnackbarController in fifth
     * and the Function1 in fourth, the layout cases 1 and 13 read.
     */
    public DispatchFunction(Object second, NavController first, ViewModel viewModel, SnackbarController snackbarController, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = viewModel;
        this.fifth = snackbarController;
        this.fourth = function1;
        this.changed = changed;
    }

    /**
     * Fixes variant 16. Unlike the constructor above, the SnackbarController goes into fourth and
     * the Function2 into fifth, matching how case 16 casts them.
     */
    public DispatchFunction(LabelResolver second, CareViewModel third, NavController first, SnackbarController fourth, Function2 fifth, int changed) {
        this.variant = 16;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes variant 8, where case 8 reads the view model from second and the NavController from
     * first.
     */
    public DispatchFunction(ActionViewModel second, NavController first, ClickAction third, ClickAction fourth, ClickAction fifth, int changed) {
        this.variant = 8;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes variant 18. The Appliance goes into third and the CareViewModel into second, which
     * case 18 passes to applianceCareScreen in the order first, third, second.
     */
    public DispatchFunction(NavController first, Appliance third, CareViewModel second, SnackbarController fifth, Function1 fourth, int changed) {
        this.variant = 18;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes variant 3. The three function parameters go into fifth, fourth and third in that
     * order, which case 3 reads back as Function2, Function1, Function1.
     */
    public DispatchFunction(TaskItem second, NavController first, Function2 fifth, Function1 fourth, Function1 third, int changed) {
        this.variant = 3;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes variant 4 for tasksScreen. The NavController is stored in first even though it is the
     * fourth parameter.
     */
    public DispatchFunction(LifetimeContinuation second, TimerConfig third, ActionViewModel fourth, NavController first, NavBackStackEntry fifth, int changed) {
        this.variant = 4;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes variant 7. The first Function1 goes into fourth and the second into second, and case 7
     * passes them to holidayTaskScreen in that order.
     */
    public DispatchFunction(HolidayTaskViewState first, Function1 fourth, Function1 second, LabelResolver third, TimeFormatter fifth, int changed) {
        this.variant = 7;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch follows the same steps: cast the Composer, cast the integer argument, build
        // flags from changed, call one composable and return Unit.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Sets the lowest bit of the captured flags (for example 6 becomes 7) and passes
                // the result through updateChangedFlags. The outcome is the flags argument the
                // composable receives.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductGuideScreenKt.productGuideListingScreen((NavController) this.first, (String) this.second, (Appliance) this.third, (Function1) this.fourth, (Function2) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FilterScreens.handleFilterState((FridgePresenter) this.second, (NavController) this.first, (FridgePresenter) this.third, (SnackbarController) this.fifth, (Function1) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The arguments are passed in slot order first, second, fourth, third, fifth, so
                // the Function1 sits in fourth and ClickActions sit in third and fifth.
                CalleTecScreens.TargetReachedContent((SavingTemperatureState) this.first, (LabelResolver) this.second, (Function1) this.fourth, (ClickAction) this.third, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskComposables.taskItemContent((TaskItem) this.second, (NavController) this.first, (Function2) this.fifth, (Function1) this.fourth, (Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TasksScreenKt.tasksScreen((LifetimeContinuation) this.second, (TimerConfig) this.third, (ActionViewModel) this.fourth, (NavController) this.first, (NavBackStackEntry) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reads the layout of the Modifier-first constructor: Modifier from first, the
                // Function1 from fourth and the ClickAction from fifth.
                HistoryScreensKt.applianceFlagRow((Modifier) this.first, (ApplianceFlag) this.second, (LabelResolver) this.third, (Function1) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingUiHelpers.onboardingActions((ActionViewModel) this.first, (ClickAction) this.second, (ClickAction) this.third, (ClickAction) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes fourth before second because the Function1 parameters were stored in that
                // order by the variant 7 constructor.
                ScreensKt.holidayTaskScreen((HolidayTaskViewState) this.first, (Function1) this.fourth, (Function1) this.second, (LabelResolver) this.third, (TimeFormatter) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LandingScreens.landingScreen((ActionViewModel) this.second, (NavController) this.first, (ClickAction) this.third, (ClickAction) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The CareViewModel is read from third and the LabelResolver from fifth, but they
                // are passed after the Function1 from fourth.
                OptionsComposables.optionsContent((Modifier) this.first, (Enableable) this.second, (Function1) this.fourth, (CareViewModel) this.third, (LabelResolver) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MelroZaComposables.melroZaCard((NavController) this.first, (MelroZaModel) this.second, (ApplianceSummary) this.third, (ClickAction) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GaltaZaComposables.galtaZa((Modifier) this.first, (ApplianceState) this.second, (Color2) this.third, (ClickAction) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here fifth holds a Color2 and is passed before fourth, which holds the
                // Function1.
                SettingsScreens2.settingsControl((Modifier) this.first, (MaterialTheme) this.second, (ApplianceState) this.third, (Color2) this.fifth, (Function1) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedComposables.feedScreen((LabelResolver) this.second, (NavController) this.first, (CareViewModel) this.third, (SnackbarController) this.fifth, (Function1) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The first slot holds a SnackbarHostState here rather than a NavController or
                // Modifier.
                PaymentMethodComposables.paymentMethodsScreen((SnackbarHostState) this.first, (PaymentErrorState) this.second, (PaymentMethodsState) this.third, (ClickAction) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreens.actionScreen((ActionViewModel) this.first, (ClickAction) this.second, (Function1) this.fourth, (ClickAction) this.third, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppNavigation.navigationHost((LabelResolver) this.second, (CareViewModel) this.third, (NavController) this.first, (SnackbarController) this.fourth, (Function2) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // All three middle string arguments come from second, third and fifth, and the
                // callback comes from fourth.
                ProductInformationKt.ProductInformation((Modifier) this.first, (String) this.second, (String) this.third, (String) this.fifth, (Function1) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 18 reads third before second to undo the slot layout chosen by its
                // constructor.
                ComposeScreens2.applianceCareScreen((NavController) this.first, (Appliance) this.third, (CareViewModel) this.second, (SnackbarController) this.fifth, (Function1) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The fourth slot is cast to FavoriteEditViewModel here, not to a function as in
                // most other cases.
                DeviceComposables.otaScreen((NavController) this.first, (String) this.second, (ApplianceOtaState) this.third, (FavoriteEditViewModel) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every variant other than 0 to 19. The slots are read as
                // FilterSession, EvlaTorViewModel, LabelResolver and two ClickActions.
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeviceComposables.filterContent((FilterSession) this.first, (EvlaTorViewModel) this.second, (LabelResolver) this.third, (ClickAction) this.fourth, (ClickAction) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
