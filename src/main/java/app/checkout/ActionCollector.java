package app.checkout;

import continuations.Continuation;
import core.Unit;
import coroutines.SuspendLambdaBase;
import functions.ClickAction;
import functions.SuspendAction;
import payment.methods.AvailablePaymentMethodUiModel;
import runtime.MutableState;
import app.screens2.HomeScreenKt;

/**
 * Calls onRefresh once per run, and only while a payment method is selected.
 */
public final class ActionCollector extends SuspendLambdaBase implements SuspendAction {
    public final ClickAction $onRefresh;
    public final MutableState $stateFlow;

    public ActionCollector(ClickAction clickAction, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$onRefresh = clickAction;
        this.$stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for each call, so its captured state stays fixed across runs.
        return ((ActionCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionCollector(this.$onRefresh, this.$stateFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HomeScreenKt.throwIfFailed(obj);
        // A null value means no method is selected, so no refresh happens.
        if (((AvailablePaymentMethodUiModel) this.$stateFlow.getValue()) != null) {
            this.$onRefresh.invoke();
        }
        return Unit.INSTANCE;
    }
}
