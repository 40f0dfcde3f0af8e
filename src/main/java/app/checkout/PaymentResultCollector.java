/*
 * Reacts to each payment state the view model emits by choosing between retry, success, a
 * follow-up action or an error message. Each invoke builds a fresh collector with the same
 * captured values, stores the coroutine scope and state, and runs invokeSuspend at once. Only a
 * ValueWrapper holding a StateBase is acted on; anything else returns with no effect. Handling
 * branches on the payment method captured for this screen, reads and writes two Compose
 * MutableState values, and sends messages to the shared snackbar host.
 */
package app.checkout;

import actions.ActionHandler;
import android.app.Activity;
import com.adyen.checkout.components.core.action.Action;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import errors.RequestError;
import executors.ActionExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import handlers.CheckoutHandler;
import androidx.compose.material3.SnackbarHostState;
import app.checkout.model.PaymentMethodType;
import payment.PaymentUiState;
import payment.PaymentViewModel;
import results.ActionRequest;
import results.ErrorResult;
import app.task2.StateBase;
import results.SuccessResult;
import androidx.compose.runtime.MutableState;
import app.screens2.HomeScreenKt;
import sessions.PaymentSession;
import app.animation.LogLevel2;
import app.snackbar.SnackbarController;
import uistate.BaseSingleton;
import checkout.ValueWrapper;

/**
 * Suspend lambda of arity three, taking a scope, the emitted state and a continuation.
 */
public final class PaymentResultCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs and read once at its start.
     */
    public BaseSingleton state;
    public CoroutineScope scope;
    public final Activity $activity;
    public final PaymentMethodType $paymentMethod;
    public final Function0 $requestPaymentItemIcon;
    public final Function2 $requestPaymentItems;
    public final SnackbarHostState $resultState;
    public final MutableState $result$delegate;
    public final MutableState $showPayButton$delegate;
    public final PaymentViewModel $viewModel;

    public PaymentResultCollector(Function2 suspendAction, PaymentMethodType paymentMethodType, PaymentViewModel paymentViewModel, Activity activity, SnackbarHostState snackbarHostState, Function0 clickAction, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(3, continuation);
        this.$requestPaymentItems = suspendAction;
        this.$paymentMethod = paymentMethodType;
        this.$viewModel = paymentViewModel;
        this.$activity = activity;
        this.$resultState = snackbarHostState;
        this.$requestPaymentItemIcon = clickAction;
        this.$showPayButton$delegate = mutableState;
        this.$result$delegate = mutableState2;
    }

    /**
     * Each call gets a new instance, so separate emissions do not share the scope or state fields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaymentResultCollector paymentResultCollector = new PaymentResultCollector(this.$requestPaymentItems, this.$paymentMethod, this.$viewModel, this.$activity, this.$resultState, this.$requestPaymentItemIcon, this.$showPayButton$delegate, this.$result$delegate, (Continuation) obj3);
        paymentResultCollector.scope = (CoroutineScope) obj;
        paymentResultCollector.state = (BaseSingleton) obj2;
        return paymentResultCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HomeScreenKt.throwIfFailed(obj);
        CoroutineScope scope = this.scope;
        BaseSingleton state = this.state;
        if (!(state instanceof ValueWrapper)) {
            return Unit.INSTANCE;
        }
        Object value = ((ValueWrapper) state).value;
        if (!(value instanceof StateBase)) {
            return Unit.INSTANCE;
        }
        SnackbarHostState snackbarHostState = this.$resultState;
        PaymentMethodType paymentMethodType = this.$paymentMethod;
        if (value instanceof SuccessResult) {
            SuccessResult successResult = (SuccessResult) value;
            // The eight failure codes set $showPayButton$delegate to true. Only Success goes on to
            // call $requestPaymentItems.
            switch (successResult.resultCode) {
                case RequestFailed:
                case InvalidData:
                case ProductOutOfStock:
                case ServiceError:
                case PaymentError:
                case Refused:
                case CancelledByShopperOrMerchant:
                case Unknown:
                    this.$showPayButton$delegate.setValue(Boolean.TRUE);
                    break;
                case Success:
                    // Passes the result's program and the method's enum name, for example "Card",
                    // or null when no method is set.
                    this.$requestPaymentItems.invoke(successResult.program, paymentMethodType != null ? paymentMethodType.name() : null);
                    break;
                default:
                    // Reached only for a code not listed above.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        } else if (value instanceof ActionRequest) {
            Activity activity = this.$activity;
            PaymentViewModel paymentViewModel = this.$viewModel;
            ActionRequest actionRequest = (ActionRequest) value;
            // Card and PayPal each need their own handler from the view model plus an Activity. If
            // either one is null, the generic warning from the current PaymentUiState is shown
            // instead.
            if (paymentMethodType == PaymentMethodType.Card) {
                CheckoutHandler checkoutHandler = paymentViewModel.checkoutHandler;
                if (checkoutHandler == null || activity == null) {
                    SnackbarController.showSnackbarWithDefaults$default(scope, snackbarHostState, LogLevel2.WARNING, ((PaymentUiState) this.$result$delegate.getValue()).errorMessageGeneric, null, null, null, 120);
                    return Unit.INSTANCE;
                }
                Action action = actionRequest.action;
                PaymentSession paymentSession = checkoutHandler.session;
                // The session is marked pending before the controller runs the action, so the flag
                // is already set when the action starts.
                paymentSession.pending = true;
                paymentSession.controller.execute(action, activity);
            } else if (paymentMethodType == PaymentMethodType.PayPal) {
                ActionHandler actionHandler = paymentViewModel.actionHandler;
                if (actionHandler == null || activity == null) {
                    SnackbarController.showSnackbarWithDefaults$default(scope, snackbarHostState, LogLevel2.WARNING, ((PaymentUiState) this.$result$delegate.getValue()).errorMessageGeneric, null, null, null, 120);
                    return Unit.INSTANCE;
                }
                ((ActionExecutor) actionHandler.delegate).execute(actionRequest.action, activity);
            } else {
                // Any other method, including null, cannot run an action and shows the same
                // generic warning.
                SnackbarController.showSnackbarWithDefaults$default(scope, snackbarHostState, LogLevel2.WARNING, ((PaymentUiState) this.$result$delegate.getValue()).errorMessageGeneric, null, null, null, 120);
            }
        } else if (value instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) value;
            // A RequestError cause triggers the $requestPaymentItemIcon callback instead of a
            // message. Any other error shows its own message at INFO level.
            if (errorResult.cause instanceof RequestError) {
                this.$requestPaymentItemIcon.invoke();
            } else {
                SnackbarController.showSnackbarWithDefaults$default(scope, snackbarHostState, LogLevel2.INFO, errorResult.message, null, null, null, 120);
            }
        }
        // Any other StateBase subtype falls through with no effect.
        return Unit.INSTANCE;
    }
}
