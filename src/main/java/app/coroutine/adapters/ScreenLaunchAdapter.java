/*
 * Re-invokes one of two composables with arguments captured at construction. The constructor used
 * fixes the variant: variant 0 renders a bottom sheet's content and variant 1 renders a recipe
 * program step. Several fields hold different types per variant, so invoke casts them back
 * according to variant. The casts hold as long as variant is set only by these constructors.
 */
package app.coroutine.adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions2.ActionViewModel;

import app.appliance24.RecipeStepViewState;

import app.ui10.BottomSheetType;

import app.snackbar.SnackbarController;

import app.ui10.AppStatusContent;

import app.coldstorage.BoostMode;

import app.ui11.ProgramStepComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLaunchAdapter implements Function2 {
    // Selects which of the two composable bodies this instance runs.
    public final int variant;
    /**
     * BottomSheetType for variant 0, RecipeStepViewState for variant 1.
     */
    public final Object state;
    /**
     * ActionViewModel for variant 0, the step's String for variant 1.
     */
    public final Object actionsOrText;
    /**
     * BoostMode for variant 0, a second Function1 for variant 1.
     */
    public final Object modeOrCallback;
    public final boolean flag;
    /**
     * SnackbarController for variant 0, a Function0 click action for variant 1.
     */
    public final Object hostOrAction;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function1 onChange;
    public final int changed;

    public ScreenLaunchAdapter(BottomSheetType coldStorageState, ActionViewModel actionViewModel, BoostMode boostMode, boolean flag, SnackbarController snackbarController, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function1 function1, int i) {
        this.variant = 0;
        this.state = coldStorageState;
        this.actionsOrText = actionViewModel;
        this.modeOrCallback = boostMode;
        this.flag = flag;
        this.hostOrAction = snackbarController;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.onChange = function1;
        this.changed = i;
    }

    /**
     * The two Function1 arguments go to differently named fields: the first is stored in onChange
     * and the second in modeOrCallback. StepContent receives them in that same order.
     */
    public ScreenLaunchAdapter(RecipeStepViewState recipeStepViewState, boolean flag, String str, boolean secondFlag, Function1 function1, Function1 function12, Function0 clickAction, boolean thirdFlag, boolean fourthFlag, int i) {
        this.variant = 1;
        this.state = recipeStepViewState;
        this.flag = flag;
        this.actionsOrText = str;
        this.secondFlag = secondFlag;
        this.onChange = function1;
        this.modeOrCallback = function12;
        this.hostOrAction = clickAction;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SnackbarController snackbarController = (SnackbarController) this.hostOrAction;
                // The Composer is followed by the stored changed mask as the last argument, with
                // its lowest bit set and passed through updateChangedFlags.
                AppStatusContent.BottomSheetContent((BottomSheetType) this.state, (ActionViewModel) this.actionsOrText, (BoostMode) this.modeOrCallback, this.flag, snackbarController, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function1 function1 = this.onChange;
                Function0 clickAction = (Function0) this.hostOrAction;
                ProgramStepComponents.StepContent((RecipeStepViewState) this.state, this.flag, (String) this.actionsOrText, this.secondFlag, function1, (Function1) this.modeOrCallback, clickAction, this.thirdFlag, this.fourthFlag, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
