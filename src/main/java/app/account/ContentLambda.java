/*
 * Composable restart lambda with six bodies, each re-invoking one screen-level composable with
 * arguments captured at construction. The six screens are account options, oven controls, the
 * routine editor, checkout address fields, the hob filter reset screen and the shopping cart
 * route. Each constructor fixes the variant and spreads its parameters over the untyped slots arg1
 * to arg10 in an order of its own, with arg9 always holding the changed mask. invoke(composer,
 * changed) casts the slots back and passes them in the constructor's parameter order. Any change
 * to a constructor's slot assignment must therefore be mirrored in the matching switch case.
 */
package app.account;

import app.actions2.ActionViewModel;

import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;

import app.bottomsheet.ModalBottomSheetState;

import cart.CartState;

import app.billing.CheckoutAddressViewState;

import app.account.content.ShoppingCartUi;

import kotlin.Unit;

import app.filter3.FilterResetStep;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import hobfilter.FilterStatus;
import app.filter3.HobFilterViewState;

import java.util.List;

import androidx.compose.material3.SnackbarHostState;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import appliance.oven.CavityPosition;

import app.appliance21.OvenControlsViewState;

import app.payment.ui.CheckoutViewModel;
import payment.PaymentViewModel;

import reflect.Declaration;

import app.routine.TimerConfig;

import androidx.compose.runtime.Composer;

import screens.AccountScreenKt;
import app.account.content.CheckoutScreens;
import app.screens2.RoutineScreensKt2;
import app.account.content.ScreenRouter;

import app.snackbar.SnackbarController;

import widgets.OvenControlsScreenKt;

public final class ContentLambda implements Function2 {
    // Selects which of the six lambda bodies invoke() runs.
    public final int variant;
    /**
     * Slot meanings depend on the variant. For example, arg1 is the LabelResolver in variants 0, 1
     * and 4, the TimerConfig in 2, the CheckoutAddressViewState in 3 and the SnackbarHostState in
     * 5.
     */
    public final Object arg1;
    /**
     * For variants 0 to 5 in turn, arg10 holds the sixth click action, a Function1, a List, a
     * Function1, a Function1 or the NavHostController.
     */
    public final Object arg10;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    /**
     * This is the changed mask from the caller; every body ORs in 1 and passes it through
     * updateChangedFlags, so a stored 0 becomes 1 before adjustment.
     */
    public final int arg9;

    /**
     * Variant 0 keeps its arguments in order: arg1 to arg8 hold the first eight, arg10 the ninth
     * and arg9 the mask.
     */
    public ContentLambda(LabelResolver labelResolver, ActionViewModel actionViewModel, FeatureToggleManager featureToggleManager, Function0 clickAction, Function0 clickAction2, Function0 clickAction3, Function0 clickAction4, Function0 clickAction5, Function0 clickAction6, int i) {
        this.variant = 0;
        this.arg1 = labelResolver;
        this.arg2 = actionViewModel;
        this.arg3 = featureToggleManager;
        this.arg4 = clickAction;
        this.arg5 = clickAction2;
        this.arg6 = clickAction3;
        this.arg7 = clickAction4;
        this.arg8 = clickAction5;
        this.arg10 = clickAction6;
        this.arg9 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument's value is never read, so unboxing it only makes a null
                // argument throw NullPointerException. The later cases use getClass() to the same
                // effect.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg9 | 1);
                AccountScreenKt.AccountOptions((LabelResolver) this.arg1, (ActionViewModel) this.arg2, (FeatureToggleManager) this.arg3, (Function0) this.arg4, (Function0) this.arg5, (Function0) this.arg6, (Function0) this.arg7, (Function0) this.arg8, (Function0) this.arg10, composer, changedBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg9 | 1);
                // Slots follow the variant-1 constructor: arg2 holds the position, arg3 the state,
                // arg1 the resolver, and arg4 the Function0 that is passed in eighth place.
                OvenControlsScreenKt.OvenControls((CavityPosition) this.arg2, (OvenControlsViewState) this.arg3, (LabelResolver) this.arg1, (Function1) this.arg5, (Function1) this.arg6, (Function2) this.arg7, (Function1) this.arg8, (Function0) this.arg4, (Function1) this.arg10, composer2, changedBits2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg9 | 1);
                // arg6 and arg4 appear out of numeric order because the variant-2 constructor
                // stores its fourth parameter in arg6 and its fifth in arg4; arg5 holds the
                // eighth.
                RoutineScreensKt2.RoutineEditorContent((TimerConfig) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Function1) this.arg6, (Function0) this.arg4, (Function1) this.arg7, (Function1) this.arg8, (Function0) this.arg5, (List) this.arg10, composer3, changedBits3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg9 | 1);
                // Slots follow the variant-3 constructor: the five Declarations are in arg2, arg3,
                // arg5, arg6 and arg7, and arg4 holds the Function0.
                CheckoutScreens.AddressFormFields((CheckoutAddressViewState) this.arg1, (Declaration) this.arg2, (Declaration) this.arg3, (Declaration) this.arg5, (Declaration) this.arg6, (Declaration) this.arg7, (Function0) this.arg4, (Function4) this.arg8, (Function1) this.arg10, composer4, changedBits4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg9 | 1);
                // arg1, the LabelResolver, is passed ninth here because the variant-4 constructor
                // receives it ninth.
                ScreenRouter.HobFilterResetScreen((NavController) this.arg2, (String) this.arg3, (FilterResetStep) this.arg4, (SnackbarController) this.arg5, (FilterStatus) this.arg6, (HobFilterViewState) this.arg7, (ModalBottomSheetState) this.arg8, (Function1) this.arg10, (LabelResolver) this.arg1, composer5, changed);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedBits5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg9 | 1);
                // In variant 5, arg7 supplies the fourth argument and arg6 the eighth, matching
                // where that constructor stored the PaymentViewModel and the third click action.
                ShoppingCartUi.ShoppingCartRoute((SnackbarHostState) this.arg1, (CartState) this.arg2, (CheckoutViewModel) this.arg3, (PaymentViewModel) this.arg7, (Function0) this.arg4, (Function0) this.arg5, (Function3) this.arg8, (Function0) this.arg6, (NavHostController) this.arg10, composer6, changedBits5);
                return Unit.INSTANCE;
        }
    }

    /**
     * The four function parameters that come before the click action go to arg5 through arg8 in
     * order, and the last Function1 goes to arg10.
     */
    public ContentLambda(CavityPosition cavityPosition, OvenControlsViewState ovenControlsViewState, LabelResolver labelResolver, Function1 function1, Function1 function12, Function2 suspendAction, Function1 function13, Function0 clickAction, Function1 function14, int i) {
        this.variant = 1;
        this.arg2 = cavityPosition;
        this.arg3 = ovenControlsViewState;
        this.arg1 = labelResolver;
        this.arg5 = function1;
        this.arg6 = function12;
        this.arg7 = suspendAction;
        this.arg8 = function13;
        this.arg4 = clickAction;
        this.arg10 = function14;
        this.arg9 = i;
    }

    /**
     * Variant 2 has no single order: parameters one to three go to arg1 to arg3, the fourth to
     * arg6, the fifth to arg4, the sixth and seventh to arg7 and arg8, the eighth to arg5 and the
     * List to arg10.
     */
    public ContentLambda(TimerConfig timerConfig, Function1 function1, Function1 function12, Function1 function13, Function0 clickAction, Function1 function14, Function1 function15, Function0 clickAction2, List list, int i) {
        this.variant = 2;
        this.arg1 = timerConfig;
        this.arg2 = function1;
        this.arg3 = function12;
        this.arg6 = function13;
        this.arg4 = clickAction;
        this.arg7 = function14;
        this.arg8 = function15;
        this.arg5 = clickAction2;
        this.arg10 = list;
        this.arg9 = i;
    }

    /**
     * The Function4 goes to arg8 and the trailing Function1 to arg10; the other slots are
     * described in the variant-3 case.
     */
    public ContentLambda(CheckoutAddressViewState checkoutAddressViewState, Declaration declaration, Declaration declaration2, Declaration declaration3, Declaration declaration4, Declaration declaration5, Function0 clickAction, Function4 composableFunction4, Function1 function1, int i) {
        this.variant = 3;
        this.arg1 = checkoutAddressViewState;
        this.arg2 = declaration;
        this.arg3 = declaration2;
        this.arg5 = declaration3;
        this.arg6 = declaration4;
        this.arg7 = declaration5;
        this.arg4 = clickAction;
        this.arg8 = composableFunction4;
        this.arg10 = function1;
        this.arg9 = i;
    }

    /**
     * Variant 4 fills arg2 to arg8 in parameter order, then arg10 with the Function1 and arg1 with
     * the LabelResolver.
     */
    public ContentLambda(NavController navController, String str, FilterResetStep filterResetStep, SnackbarController snackbarController, FilterStatus filterStatus, HobFilterViewState hobFilterViewState, ModalBottomSheetState modalBottomSheetState, Function1 function1, LabelResolver labelResolver, int i) {
        this.variant = 4;
        this.arg2 = navController;
        this.arg3 = str;
        this.arg4 = filterResetStep;
        this.arg5 = snackbarController;
        this.arg6 = filterStatus;
        this.arg7 = hobFilterViewState;
        this.arg8 = modalBottomSheetState;
        this.arg10 = function1;
        this.arg1 = labelResolver;
        this.arg9 = i;
    }

    /**
     * Variant 5 stores the PaymentViewModel in arg7 and the third click action in arg6, so the two
     * click actions before the Function3 take arg4 and arg5.
     */
    public ContentLambda(SnackbarHostState snackbarHostState, CartState cartState, CheckoutViewModel checkoutViewModel, PaymentViewModel paymentViewModel, Function0 clickAction, Function0 clickAction2, Function3 composableLambda2, Function0 clickAction3, NavHostController navHostController, int i) {
        this.variant = 5;
        this.arg1 = snackbarHostState;
        this.arg2 = cartState;
        this.arg3 = checkoutViewModel;
        this.arg7 = paymentViewModel;
        this.arg4 = clickAction;
        this.arg5 = clickAction2;
        this.arg8 = composableLambda2;
        this.arg6 = clickAction3;
        this.arg10 = navHostController;
        this.arg9 = i;
    }
}
