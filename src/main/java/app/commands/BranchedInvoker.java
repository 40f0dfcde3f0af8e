/*
 * Saves a composable call as an object and makes it again later, choosing one of four composables
 * by kind: 0 calls TankScreens.SaveZoneSection, 1 calls CheckoutScreens.CheckoutAddressScreen, 2
 * calls FormHelpers.InstallationInstructions, and any other value calls
 * ApplianceScreens4.TurnOffDialog. The untyped fields are slots whose meaning changes with kind,
 * and each branch casts them to the types its composable takes. A wrong type in a slot therefore
 * only fails when invoke runs. invoke takes the Composer to render into and always returns Unit.
 */
package app.commands;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.actions2.ActionViewModel;
import app.billing.CheckoutAddressViewModel;
import app.bottomsheet.ModalBottomSheetState;
import app.care.debugmenu.AppState;
import app.connectivity2.LabelResolver;
import app.dispatch.DispatchParams;
import app.dispatch.HoodFilterViewState;
import app.product.ProductLegalDetails;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.CheckoutScreens;
import app.snackbar.SnackbarController;
import app.ui10.FormHelpers;
import app.wellbeing.Session;
import app.ui11.ApplianceScreens4;
import app.ui11.TankScreens;
import app.ui11.TankModeState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BranchedInvoker implements Function2 {
    // Selects which composable invoke() renders
    public final int kind;

    public final Object target;

    public final Object host;

    public final String tag;

    /**
     * Untyped argument slots. For example, host is read as a SnackbarController for kinds 0 and 3
     * and as a String for kinds 1 and 2.
     */
    public final Object payload, helper, handler, listener;

    /**
     * Held as the general kotlin.Function type and narrowed per branch: Function2 for kind 0,
     * Function0 for kinds 1 and 2, and Function1 otherwise.
     */
    public final Function callback;

    /**
     * Changed-flags saved at construction. Each branch sets bit 0 and passes the result through
     * updateChangedFlags, so flags 4 becomes updateChangedFlags(5) and flags 5 stays
     * updateChangedFlags(5).
     */
    public final int flags;

    /**
     * Fixes kind at 3, so invoke always takes the default branch and calls TurnOffDialog. Each
     * argument lands in the slot that branch reads it from.
     */
    public BranchedInvoker(NavController navController, SnackbarController snackbarController, String tag, DispatchParams dispatchParams, HoodFilterViewState hoodFilterViewState, LabelResolver labelResolver, ModalBottomSheetState modalBottomSheetState, Function1 function1, int flags) {
        this.kind = 3;
        this.target = navController;
        this.host = snackbarController;
        this.tag = tag;
        this.payload = dispatchParams;
        this.helper = hoodFilterViewState;
        this.handler = labelResolver;
        this.listener = modalBottomSheetState;
        this.callback = function1;
        this.flags = flags;
    }

    /**
     * General form, where the caller picks kind and must fill each slot with the type that kind's
     * branch casts it to. The parameter order (target, payload, tag, host, ...) differs from the
     * field order.
     */
    public BranchedInvoker(Object target, Object payload, String tag, Object host, Object helper, Object handler, Object listener, Function callback, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.tag = tag;
        this.host = host;
        this.helper = helper;
        this.handler = handler;
        this.listener = listener;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch first casts changed to Integer, which throws on null or on any other type,
        // but never uses its value. The call gets the stored flags instead.
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                int saveFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ActionViewModel viewModel = (ActionViewModel) this.target;
                String tag = this.tag;
                CoroutineScope actionHandler = (CoroutineScope) this.helper;
                LabelResolver labelResolver = (LabelResolver) this.handler;
                TankModeState session = (TankModeState) this.listener;
                Function2 sectionAction = (Function2) this.callback;
                // For this kind, payload is read as AppState, helper as a CoroutineScope and
                // listener as a TankModeState.
                TankScreens.SaveZoneSection(viewModel, (AppState) this.payload, tag, (SnackbarController) this.host, actionHandler, labelResolver, session, sectionAction, (Composer) composer, saveFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).getClass();
                int checkoutFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function0 primaryAction = (Function0) this.listener;
                Function0 secondaryAction = (Function0) this.callback;
                // This is the only call that gets an extra trailing 0 after the flags argument.
                CheckoutScreens.CheckoutAddressScreen((SnackbarHostState) this.target, (CheckoutAddressViewModel) this.payload, this.tag, (String) this.host, (NavHostController) this.helper, (Function0) this.handler, primaryAction, secondaryAction, (Composer) composer, checkoutFlags, 0);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).getClass();
                int legalFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ProductLegalDetails legalDetails = (ProductLegalDetails) this.payload;
                Function0 infoPrimaryAction = (Function0) this.listener;
                Function0 infoSecondaryAction = (Function0) this.callback;
                FormHelpers.InstallationInstructions((Modifier) this.target, legalDetails, this.tag, (String) this.host, (String) this.helper, (Function0) this.handler, infoPrimaryAction, infoSecondaryAction, (Composer) composer, legalFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Negative kinds and kinds above 3 also reach this branch.
                ApplianceScreens4.TurnOffDialog((NavController) this.target, (SnackbarController) this.host, this.tag, (DispatchParams) this.payload, (HoodFilterViewState) this.helper, (LabelResolver) this.handler, (ModalBottomSheetState) this.listener, (Function1) this.callback, (Composer) composer, dialogFlags);
                return Unit.INSTANCE;
        }
    }
}
