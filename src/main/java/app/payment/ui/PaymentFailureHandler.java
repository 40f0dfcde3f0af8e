/*
 * A coroutine body that marks a payment as failed and then reports the error. It atomically
 * replaces the view model's state flow value with a copy of the current UI state that has a false
 * flag and the Failed process state. It then wraps the failure's ServiceException in a
 * ProcessError and emits it as an event.
 */
package app.payment.ui;

import kotlin.jvm.functions.Function2;
import app.payment.ui.PaymentFailure;
import checkout.ValueWrapper;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import errors.ServiceException;
import kotlin.Unit;
import app.screens2.HomeScreenKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import task2.ProcessError;
import app.task2.ProcessState;

public final class PaymentFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentViewModel this$0;
    public final PaymentFailure $failure;

    public PaymentFailureHandler(
        PaymentViewModel paymentViewModel,
        PaymentFailure aTracker,
        Continuation continuation
    ) {
        super(2, continuation);
        this.this$0 = paymentViewModel;
        this.$failure = aTracker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PaymentFailureHandler handler = (
            PaymentFailureHandler
        ) create(
            (CoroutineScope) scope,
            (Continuation) continuation
        );
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PaymentFailureHandler(
            this.this$0,
            this.$failure,
            continuation
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);

        Object current;
        MutableStateFlow stateFlow;
        PaymentMethodViewState failedState;
        // The loop repeats until compareAndSet finds the flow still holding the value read at the
        // start of that pass. The new state is rebuilt on each pass.
        do {
            PaymentViewModel viewModel = this.this$0;
            stateFlow = viewModel.stateFlow;
            current = stateFlow.getValue();
            failedState = PaymentMethodViewState.copyWith(
                viewModel.getUiState().getValue(),
                false, ProcessState.Failed
            );
        } while (
            !stateFlow.compareAndSet(
                current, failedState
            )
        );

        // The cast throws ClassCastException if the failure's value is not a ServiceException.
        ServiceException exception = (ServiceException) this.$failure.value;
        String message = exception.getMessage();
        // A null exception message becomes an empty string, so ProcessError always receives
        // non-null text.
        ProcessError error = new ProcessError(
            message == null ? "" : message,
            exception
        );
        // The state is updated before this event is emitted, so code that reads the state while
        // handling the event sees Failed.
        this.this$0.emitEvent(new ValueWrapper(error));
        return Unit.INSTANCE;
    }
}
