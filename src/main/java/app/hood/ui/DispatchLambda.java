/*
 * Stores the arguments of one of ten composable calls so that the call can be replayed later as a
 * Function2 of a Composer and an Integer, with tag choosing the target. invoke casts the first
 * argument to Composer and checks that the second is an Integer without using its value. It then
 * derives new changed flags from flags and passes the three object slots, cast back to that
 * target's parameter types, together with both booleans. The four constructors differ in parameter
 * order: two take the tag from the caller and two fix it.
 */
package app.hood.ui;

import app.coldstorage.ContentSlot;

import app.connectivity2.LogTag;

import java.util.ArrayList;

import wellbeing.ListItemState;

import cleaning.ApplianceWrapper;

import cleaning.CleaningRepetition;


import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;

import app.screens2.CardLayout;
import app.screens2.RobotScreens;
import app.screens2.RobotScreens2;
import app.screens2.ScreenStates;
import app.screens2.SurfaceLayout;
import app.screens2.IceMakerScreenKt;

import app.ui10.AirPurifierComponentsKt;
import app.ui10.TimerPanelKt2;

import zones.WhereToClean;

import app.actions2.ActionViewModel;

import app.fridge.control2.FridgeController;

import app.snackbar.SnackbarController;

import ui.button.ThemeVariant;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

public final class DispatchLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 8 each pick one call, and every other value, including
     * the 9 fixed by the CleaningRepetition constructor, falls through to showWheretoCleanHeader.
     */
    public final int tag;

    /**
     * Untyped slot whose runtime type must fit the cast of the chosen branch, for example Modifier
     * for tag 0 but ActionViewModel for tag 4; otherwise invoke throws ClassCastException.
     */
    public final Object arg0;

    /**
     * Second object slot; tag 6 casts it to a boxed Integer and tag 8 to ArrayList, so any other
     * List type fails there.
     */
    public final Object arg1;

    /**
     * Third object slot, often a callback: Function2 for tag 0, Function1 for tag 5, and Function0
     * for tags 1, 2 and the default branch.
     */
    public final Object arg2;

    /**
     * Both booleans reach every target, but each target takes them at its own position, for
     * example between arg0 and arg1 in tag 3 and after all three objects in tags 6 and 7.
     */
    public final boolean flag1;

    public final boolean flag2;

    /**
     * Caller's changed flags, never modified; invoke ORs in 1 on a copy before passing it through
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * Takes the tag from the caller, with arg2 after the flags; the caller must choose a tag whose
     * casts accept these argument types.
     */
    public DispatchLambda(Object arg0, Object arg1, boolean flag1, boolean flag2, Object arg2, int flags, int tag) {
        this.tag = tag;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Sets the same fields as the previous constructor, with arg2 ahead of the flags; only the
     * parameter order differs.
     */
    public DispatchLambda(Object arg0, Object arg1, Object arg2, boolean flag1, boolean flag2, int flags, int tag) {
        this.tag = tag;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flags = flags;
    }

    /**
     * Fixes tag 9, which no numbered case matches, so invoke uses the default branch, whose casts
     * match these parameter types.
     */
    public DispatchLambda(CleaningRepetition arg0, boolean flag1, boolean flag2, LogTag arg1, Function0 arg2, int flags) {
        this.tag = 9;
        this.arg0 = arg0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Fixes tag 3, the maps-section case; arg1 and arg2 must be the NavController and ActionViewModel
     * that case casts them to.
     */
    public DispatchLambda(ApplianceWrapper arg0, boolean flag1, NavController arg1, ActionViewModel arg2, boolean flag2, int flags) {
        this.tag = 3;
        this.arg0 = arg0;
        this.flag1 = flag1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag2 = flag2;
        this.flags = flags;
    }

    /**
     * A second argument that is not an Integer throws ClassCastException, and a null one throws
     * NullPointerException, before any target is called.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (tag) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Example: flags 4 becomes 5 before updateChangedFlags; every branch repeats
                    // this same step.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    // Returns the shared unit value Unit.INSTANCE, as every case does.
                    SurfaceLayout.SurfaceContent((Modifier) arg0, (ItemListSpec) arg1, firstFlag, secondFlag, (Function2) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    ScreenStates.ErrorState((Modifier) arg0, (LogTag) arg1, firstFlag, secondFlag, (Function0) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    ScreenStates.EmptyState((LogTag) arg0, (String) arg1, firstFlag, secondFlag, (Function0) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    RobotScreens.MapsSection((ApplianceWrapper) arg0, firstFlag, (NavController) arg1, (ActionViewModel) arg2, secondFlag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    RobotScreens2.RobotHomeScreen((ActionViewModel) arg0, (ListItemState) arg1, firstFlag, secondFlag, (NavController) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    CardLayout.showCard((ListItemSpec) arg0, (FavoriteEditViewModel) arg1, firstFlag, secondFlag, (Function1) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    // Here the three objects come first and the two flags last, and arg1 is passed
                    // as a boxed Integer rather than a primitive.
                    AirPurifierComponentsKt.IconTextContent((String) arg0, (Integer) arg1, (ThemeVariant) arg2, firstFlag, secondFlag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    IceMakerScreenKt.IceMakerContent((FridgeController) arg0, (SnackbarController) arg1, (ContentSlot) arg2, firstFlag, secondFlag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    TimerPanelKt2.TimerPanel((Modifier) arg0, (ArrayList) arg1, firstFlag, secondFlag, (LogTag) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            // Reached by tag 9 and by any value outside 0 to 8, so an unexpected tag is not
            // rejected by the switch; it only fails if the casts below do.
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    boolean firstFlag = flag1;
                    boolean secondFlag = flag2;
                    WhereToClean.showWheretoCleanHeader((CleaningRepetition) arg0, firstFlag, secondFlag, (LogTag) arg1, (Function0) arg2, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
