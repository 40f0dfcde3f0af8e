/*
 * Runs a refresh callback as a coroutine body, but only while a shared Compose state holds a
 * payment method model. Each call of invoke builds a fresh copy through create with the same two
 * captured values and runs it at once. invokeSuspend reads the state when it runs, so the check
 * sees the latest value and not one captured earlier.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import payment.methods.AvailablePaymentMethodUiModel;
import androidx.compose.runtime.MutableState;
import app.screens2.HomeScreenKt;

public final class ActionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onRefresh;
    public final MutableState $stateFlow;

    public ActionCollector(Function0 clickAction, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$onRefresh = clickAction;
        this.$stateFlow = mutableState;
    }

    /**
     * create ignores the first argument and keeps only the continuation, so the emitted value
     * itself never reaches invokeSuspend.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActionCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionCollector(this.$onRefresh, this.$stateFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HomeScreenKt.throwIfFailed(obj);
        // A null value skips the callback. A non-null value of another type throws
        // ClassCastException at this cast.
        if (((AvailablePaymentMethodUiModel) this.$stateFlow.getValue()) != null) {
            this.$onRefresh.invoke();
        }
        return Unit.INSTANCE;
    }
}
