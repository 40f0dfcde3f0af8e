/*
 * Captures the arguments of one of eight composables so that call can be run again. Constructors
 * store up to five objects, two ints and the opcode. invoke, given the Composer and an Integer,
 * casts the objects back, calls the chosen composable with the composer and a flags value, and
 * returns Unit. Opcodes 0, 2, 5 and the default use firstInt as the changed mask and pass
 * secondInt through. Opcodes 1, 3, 4 and 6 use secondInt as the mask and pass firstInt as an
 * ordinary argument.
 */
package app.lambdas;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.actions2.ActionViewModel;
import app.appliance.model.ApplianceType;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.consent.onboarding.OnboardingItem;
import app.dehumidifier.DehumidifierFilterSet;
import app.filter.FilterAction;
import app.filter.FilterType;
import app.listitem.ListItemDataHorizontallyDivided;
import app.map.ActiveItem;
import app.map.Color2;
import app.map.cleaning.CleaningMapConfig;
import app.map.MapEditMode;
import robotmap.MapRoomData;
import app.pages.RoutineReminderActionsState;
import app.screens2.AirQualityComponents;
import app.screens2.DeviceSetupScreens;
import app.screens2.SnackBarHost;
import app.ui.options.OptionsComposables;
import app.ui10.FilterNavScreens;
import app.ui10.MenuItemBuilder;
import app.ui11.ApplianceScreens2;
import app.ui11.SplineInterpolator;

import cleaning.ApplianceWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wellbeing.WellbeingDehumidifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;

/**
 * Restartable composable lambda; {@code $opcode} selects which composable is invoked again
 * with the captured arguments.
 */
public final class RunLambda implements Function2 {
    /**
     * 0 VisibleItemList, 1 showStepContent, 2 changeFilterScreen, 3 MapsMenuEntry, 4
     * SuggestionsSection, 5 OptionList, 6 showSnackBar; the default is CaldaTiaMap.
     */
    public final int $opcode;
    public final Object first;
    public final Object second;
    /**
     * Its role depends on $opcode: it is the mask ORed with 1 for opcodes 0, 2, 5 and the default,
     * and an ordinary int argument otherwise.
     */
    public final int firstInt;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The mask for opcodes 1, 3, 4 and 6; otherwise it is the last int argument, passed on
     * unchanged.
     */
    public final int secondInt;

    /**
     * Opcode 1 (showStepContent): firstInt is the composable's third argument and secondInt is the
     * changed mask.
     */
    public RunLambda(DehumidifierFilterSet first, FilterType second, int firstInt, NavController third, ActionViewModel fourth, WellbeingDehumidifier fifth, int secondInt) {
        this.$opcode = 1;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondInt = secondInt;
    }

    /**
     * Opcode 3 (MapsMenuEntry): firstInt comes second in the composable's arguments, before the
     * List held in second.
     */
    public RunLambda(ActiveItem first, int firstInt, List second, String third, ActionViewModel fourth, NavController fifth, int secondInt) {
        this.$opcode = 3;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondInt = secondInt;
    }

    /**
     * Opcode 5 (OptionList): the Function1 goes into fourth and the CareViewModel into third, and
     * invoke reads them back in argument order, fourth then third.
     */
    public RunLambda(Modifier first, List second, Function1 fourth, CareViewModel third, LabelResolver fifth, int firstInt, int secondInt) {
        this.$opcode = 5;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * third holds the last Function1 argument, which SuggestionsSection takes after fifth.
     */
    public RunLambda(RoutineReminderActionsState first, LabelResolver second, int firstInt, Function1 fourth, Function0 fifth, Function1 third, int secondInt) {
        this.$opcode = 4;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.secondInt = secondInt;
    }

    /**
     * Takes the opcode from the caller without checking it; here the objects fill the fields in
     * argument order, which suits opcodes 0, 2, 6 and the default. For opcode 6, firstInt is the
     * int that showSnackBar takes after its five objects.
     */
    public RunLambda(Object first, Object second, Object third, Object fourth, Object fifth, int firstInt, int secondInt, int opcode) {
        this.$opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$opcode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The cast of p2 above throws ClassCastException for a non-Integer and
                // NullPointerException for null. ORing 1 sets the low bit of the mask, so 4
                // becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                AirQualityComponents.VisibleItemList((Modifier) this.first, (List) this.second, (OnboardingItem) this.third, (Function1) this.fourth, (Function0) this.fifth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The mask comes from secondInt because showStepContent takes no trailing int
                // after the flags, so firstInt travels as an ordinary argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                FilterNavScreens.showStepContent((DehumidifierFilterSet) this.first, (FilterType) this.second, this.firstInt, (NavController) this.third, (ActionViewModel) this.fourth, (WellbeingDehumidifier) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ApplianceScreens2.changeFilterScreen((ActionViewModel) this.first, (NavController) this.second, (ApplianceType) this.third, (FilterType) this.fourth, (FilterAction) this.fifth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // firstInt is passed second, right after the ActiveItem, in the position where the
                // opcode 3 constructor stored it.
                MenuItemBuilder.MapsMenuEntry((ActiveItem) this.first, this.firstInt, (List) this.second, (String) this.third, (ActionViewModel) this.fourth, (NavController) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // The mask comes from secondInt, and firstInt is passed third, between the
                // LabelResolver and the first Function1.
                DeviceSetupScreens.SuggestionsSection((RoutineReminderActionsState) this.first, (LabelResolver) this.second, this.firstInt, (Function1) this.fourth, (Function0) this.fifth, (Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                OptionsComposables.OptionList((Modifier) this.first, (List) this.second, (Function1) this.fourth, (CareViewModel) this.third, (LabelResolver) this.fifth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // Unlike the other cases fed by the general constructor, the mask here is
                // secondInt, and firstInt is passed after the five objects as an ordinary int.
                SnackBarHost.showSnackBar((Modifier) this.first, (String) this.second, (String) this.third, (String) this.fourth, (ListItemDataHorizontallyDivided) this.fifth, this.firstInt, composer, flags);
                return Unit.INSTANCE;
            }
            // Opcode 7, and any unknown value, falls through to CaldaTiaMap.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // The five objects are passed in field order, first to fifth, with secondInt as
                // the trailing int.
                SplineInterpolator.CaldaTiaMap((ApplianceWrapper) this.first, (Color2) this.second, (MapEditMode) this.third, (CleaningMapConfig) this.fourth, (MapRoomData) this.fifth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }
}
