/*
 * Re-invokes ShoppingCartPaymentScreen.render with arguments captured when this object was built,
 * in the form Compose uses to restart a composable's scope. The constructor stores nine values,
 * and invoke passes them back unchanged along with the Composer it receives. The snackbar host
 * state is kept in the field viewModel, the suspend callback in onResult and the click callback in
 * body.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SnackbarHostState;
import app.payment.ui.PaymentErrorState;
import payment.PaymentViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import screens2.ShoppingCartPaymentScreen;

public final class PaymentFlowAction implements Function2 {
    public final double amount;
    public final Function0 body;
    public final String currency;
    public final PaymentErrorState dialogState;
    public final PaymentViewModel flowViewModel;
    public final Function2 onResult;
    public final int changed;
    public final String title;
    public final SnackbarHostState viewModel;

    public PaymentFlowAction(SnackbarHostState snackbarHostState, String str, double d, String str2, PaymentErrorState paymentErrorState, PaymentViewModel paymentViewModel, Function2 suspendAction, Function0 clickAction, int i) {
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
        Function2 suspendAction = this.onResult;
        // OR-ing 1 into the stored flags before updateChangedFlags sets the lowest bit, which
        // forces render to recompose instead of trusting old change bits. The second invoke
        // argument is ignored.
        ShoppingCartPaymentScreen.render(this.viewModel, this.title, d, this.currency, paymentErrorState, paymentViewModel, suspendAction, this.body, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
