package app.checkout;

import core.Unit;
import functions.ClickAction;
import functions.SuspendAction;
import material.SnackbarHostState;
import app.payment.ui.PaymentErrorState;
import payment.PaymentViewModel;
import runtime.Composer;
import runtime.StateFactory;
import screens.PaymentFlowScreens;

/**
 * Captures the arguments of the payment flow screen so it can be invoked again as a restart
 * lambda.
 */
public final class PaymentFlowAction implements SuspendAction {
    public final double amount;
    public final ClickAction body;
    public final String currency;
    public final PaymentErrorState dialogState;
    public final PaymentViewModel flowViewModel;
    public final SuspendAction onResult;
    public final int changed;
    public final String title;
    public final SnackbarHostState viewModel;

    public PaymentFlowAction(SnackbarHostState snackbarHostState, String str, double d, String str2, PaymentErrorState paymentErrorState, PaymentViewModel paymentViewModel, SuspendAction suspendAction, ClickAction clickAction, int i) {
        this.viewModel = snackbarHostState;
        this.title = str;
        this.amount = d;
        this.currency = str2;
        this.dialogState = paymentErrorState;
        this.flowViewModel = paymentViewModel;
        this.onResult = suspendAction;
        this.body = clickAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentViewModel paymentViewModel = this.flowViewModel;
        double d = this.amount;
        PaymentErrorState paymentErrorState = this.dialogState;
        SuspendAction suspendAction = this.onResult;
        // Forwards every captured value unchanged. Only the changed flags are altered, with their
        // low bit set to force recomposition.
        PaymentFlowScreens.show(this.viewModel, this.title, d, this.currency, paymentErrorState, paymentViewModel, suspendAction, this.body, (Composer) obj, StateFactory.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
