/*
 * Catch handler for HoodEvsaTecRecirculationViewModel flows. When invoked with a collector, a
 * throwable and a continuation, it builds a fresh instance that holds the throwable, runs that
 * instance's body at once and returns Unit. The body checks the resume value and then hands the
 * throwable's message to the view model's showError. Both caseIndex values follow identical steps.
 */
package app.coroutine;

import kotlinx.coroutines.flow.FlowCollector;

import app.screens2.HomeScreenKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorHandlerA extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    /**
     * Chosen per catch site at construction and copied into every instance that invoke creates.
     */
    public final int caseIndex;
    public final HoodEvsaTecRecirculationViewModel owner;

    public ErrorHandlerA(HoodEvsaTecRecirculationViewModel viewModel, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        int caseIndex = this.caseIndex;
        FlowCollector collector2 = (FlowCollector) collector;
        Throwable throwable2 = (Throwable) throwable;
        Continuation continuation2 = (Continuation) continuation;
        switch (caseIndex) {
            case 0:
                // A new instance per failure keeps the stored error on that instance rather than
                // on this shared handler.
                ErrorHandlerA handler = new ErrorHandlerA(this.owner, continuation2, 0);
                handler.error = throwable2;
                Unit result = Unit.INSTANCE;
                // The body never suspends, so Unit is returned directly as the handler's result.
                handler.invokeSuspend(result);
                return result;
            default:
                ErrorHandlerA handler2 = new ErrorHandlerA(this.owner, continuation2, 1);
                handler2.error = throwable2;
                Unit result2 = Unit.INSTANCE;
                handler2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        HoodEvsaTecRecirculationViewModel viewModel = this.owner;
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(result);
                // Throwable.getMessage may return null; the value is passed through unchanged.
                viewModel.showError(this.error.getMessage());
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(result);
                viewModel.showError(this.error.getMessage());
                return unit;
        }
    }
}
