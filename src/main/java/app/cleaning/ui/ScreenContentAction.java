/*
 * Restarts one of three composables, chosen by kind, with the values captured by the matching
 * constructor, when called as a Kotlin Function2 of a Composer and an Integer. Kind 0 draws
 * RobotScreens.RobotScaffold, kind 1 ComposeScreens.INSTANCE.ZoneEditorScaffold and kind 2
 * CleaningComposeKt.ModeSummaryRow. Each constructor writes its parameters into the same
 * generically typed slots in its own order, and invoke casts each slot back to the type its target
 * expects. A slot such as third is therefore an ApplianceWrapper, a ZoneEditMode or a
 * LabelResolver depending on kind, while both changed masks are adapted the same way in every
 * branch.
 */
package app.cleaning.ui;

import app.robot.maps.RobotMap2;

import cleaning.ApplianceWrapper;

import app.screens2.RobotScreens;

import app.ui10.ComposeScreens;

import app.account.ui.ZoneEditMode;
import app.care.debugmenu.AppState;
import app.dalvolia.RobotStateRepository;
import app.dalvolia.VacuumStatusHelper;
import app.ui.sheet.BottomSheetState;
import app.connectivity2.LabelResolver;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.mode.ModeInfo;
import cleaning.CleaningType;
import cleaning.Gravity2;
import cleaning.Alignment;
import cleaning.CleaningRepetition;
import cleaning.MopRoute;

import app.ui11.CleaningComposeKt;

import app.actions2.ActionViewModel;
import checkout.StatefulViewModel5;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ScreenContentAction implements Function2 {

    // What each slot holds depends on the constructor that set kind.
    public final Object first;
    /**
     * A NavController for kinds 0 and 1, but a CleaningType for kind 2.
     */
    public final Object second;
    /**
     * An ApplianceWrapper for kind 0, a ZoneEditMode for kind 1 and a LabelResolver for kind 2.
     */
    public final Object third;
    /**
     * A RobotStateRepository for kind 0, a String for kind 1 and a Gravity2 for kind 2.
     */
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * First changed mask; every branch ORs in 1 before calling updateChangedFlags.
     */
    public final int flagsA;
    public final Object seventh;
    /**
     * Second changed mask, adapted in every branch without the extra bit.
     */
    public final int flagsB;
    /**
     * Filled from the parameter named modifier, launch or enabled, depending on the constructor;
     * all three targets take it as a boolean.
     */
    public final boolean enabled;
    /**
     * A Function0 in all three constructors, so every branch passes it without a cast.
     */
    public final Function0 callback;
    public final Object eighth;
    /**
     * Typed as the generic Function so it can hold a Function1 for kind 0 or a Function0 for kinds
     * 1 and 2; lazyResult does the same with a Function2 for kind 0. invoke casts both to the
     * matching arity.
     */
    public final Function lazyState;
    public final Function lazyResult;
    /**
     * Set only by the constructors, to 0, 1 or 2, so the default branch of invoke always runs with
     * kind 2.
     */
    public final int kind;

    /**
     * Builds the kind 0 action; the parameter named composer is the ActionViewModel kept in first,
     * and modifier is the boolean kept in enabled.
     */
    public ScreenContentAction(ActionViewModel composer,
                               NavController trailingLambda,
                               ApplianceWrapper appState,
                               RobotStateRepository targetState,
                               VacuumStatusHelper isAccessible,
                               AppState backStackEntry,
                               boolean modifier,
                               Function0 contentKey,
                               Function1 contentType,
                               BottomSheetState query,
                               Function1 activeFilters,
                               Function2 callback16,
                               int a1Changed,
                               int flags2) {
        this.kind = 0;
        this.first = composer;
        this.second = trailingLambda;
        this.third = appState;
        this.fourth = targetState;
        this.fifth = isAccessible;
        this.sixth = backStackEntry;
        this.enabled = modifier;
        this.callback = contentKey;
        this.seventh = contentType;
        this.eighth = query;
        this.lazyState = activeFilters;
        this.lazyResult = callback16;
        this.flagsA = a1Changed;
        this.flagsB = flags2;
    }

    /**
     * Builds the kind 1 action. Assignments do not follow parameter order: state goes to third,
     * scrollState to fourth and modifier to first, matching where the kind 1 branch reads them
     * back.
     */
    public ScreenContentAction(ZoneEditMode state,
                               AppState zonesState,
                               String scrollState,
                               StatefulViewModel5 modifier,
                               NavController filterType,
                               RobotMap2 hasActiveFilters,
                               boolean launch,
                               Function1 onBackClick,
                               Function0 popBackStack,
                               Function0 reloadFilters,
                               Function0 navigateTo,
                               Function0 navigationEvent,
                               int a1Changed,
                               int flags) {
        this.kind = 1;
        this.third = state;
        this.sixth = zonesState;
        this.fourth = scrollState;
        this.first = modifier;
        this.second = filterType;
        this.fifth = hasActiveFilters;
        this.enabled = launch;
        this.seventh = onBackClick;
        this.callback = popBackStack;
        this.lazyState = reloadFilters;
        this.eighth = navigateTo;
        this.lazyResult = navigationEvent;
        this.flagsA = a1Changed;
        this.flagsB = flags;
    }

    /**
     * Builds the kind 2 action, storing the values in ModeSummaryRow's call order, first through
     * seventh and then the four callbacks.
     */
    public ScreenContentAction(boolean enabled,
                               ModeInfo state,
                               CleaningType cleaningType,
                               LabelResolver gravityType,
                               Gravity2 alignment,
                               Alignment fullClean,
                               CleaningRepetition cleaningRepetition,
                               MopRoute mopRoute,
                               Function0 onAlignmentChange,
                               Function0 onRepetitionChange,
                               Function0 onMopRouteChange,
                               Function0 onStartClean,
                               int flagsA,
                               int flagsB) {
        this.kind = 2;
        this.enabled = enabled;
        this.first = state;
        this.second = cleaningType;
        this.third = gravityType;
        this.fourth = alignment;
        this.fifth = fullClean;
        this.sixth = cleaningRepetition;
        this.seventh = mopRoute;
        this.callback = onAlignmentChange;
        this.lazyState = onRepetitionChange;
        this.eighth = onMopRouteChange;
        this.lazyResult = onStartClean;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {

        switch (this.kind) {

            case 0: {
                Composer composer_ = (Composer) composer;
                ((Integer) ignored).intValue();

                // Every branch repeats this step; for example flagsA 6 becomes
                // updateChangedFlags(7), and flagsB is adapted as it is.
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                int changedFlagsVal1 = RecomposeScopeImplKt.updateChangedFlags(flagsB);

                RobotScreens.RobotScaffold(
                        (ActionViewModel) this.first,
                        (NavController) this.second,
                        (ApplianceWrapper) this.third,
                        (RobotStateRepository) this.fourth,
                        (VacuumStatusHelper) this.fifth,
                        (AppState) this.sixth,
                        this.enabled,
                        this.callback,
                        (Function1) this.seventh,
                        (BottomSheetState) this.eighth,
                        (Function1) this.lazyState,
                        (Function2) this.lazyResult,
                        composer_,
                        changedFlags1,
                        changedFlagsVal1);

                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer_ = (Composer) composer;
                ((Integer) ignored).intValue();

                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                int changedFlagsVal1 = RecomposeScopeImplKt.updateChangedFlags(flagsB);

                // Called on the ComposeScreens.INSTANCE object; the slots are read as third,
                // sixth, fourth, first, second, fifth, mirroring where kind 1's constructor placed
                // each value.
                ComposeScreens.INSTANCE.ZoneEditorScaffold(
                        (ZoneEditMode) this.third,
                        (AppState) this.sixth,
                        (String) this.fourth,
                        (StatefulViewModel5) this.first,
                        (NavController) this.second,
                        (RobotMap2) this.fifth,
                        this.enabled,
                        (Function1) this.seventh,
                        this.callback,
                        (Function0) this.lazyState,
                        (Function0) this.eighth,
                        (Function0) this.lazyResult,
                        composer_,
                        changedFlags1,
                        changedFlagsVal1);

                return Unit.INSTANCE;
            }

            default: {
                Composer composer_ = (Composer) composer;
                ((Integer) ignored).intValue();

                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                int changedFlagsVal1 = RecomposeScopeImplKt.updateChangedFlags(flagsB);

                CleaningComposeKt.ModeSummaryRow(
                        this.enabled,
                        (ModeInfo) this.first,
                        (CleaningType) this.second,
                        (LabelResolver) this.third,
                        (Gravity2) this.fourth,
                        (Alignment) this.fifth,
                        (CleaningRepetition) this.sixth,
                        (MopRoute) this.seventh,
                        this.callback,
                        (Function0) this.lazyState,
                        (Function0) this.eighth,
                        (Function0) this.lazyResult,
                        composer_,
                        changedFlags1,
                        changedFlagsVal1);

                return Unit.INSTANCE;
            }
        }
    }
}
