/*
 * Catch handler for HoodEvsaTecViewModel flows. Invoke takes the collector, the throwable and the
 * continuation, builds a fresh instance carrying the throwable, runs its body immediately and
 * returns Unit without suspending. The body checks the resume value before it calls the static
 * showError helper with the view model and the message.
 */
package app.coroutine;

import kotlinx.coroutines.flow.FlowCollector;

import app.screens2.HomeScreenKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Flow catch handler for HoodEvsaTecViewModel; both caseIndex branches show the throwable's
 * message.
 */
public final class ErrorHandlerB extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    /**
     * Set per catch site; invoke copies it into each new instance, and the body behaves the same
     * for 0 and 1.
     */
    public final int caseIndex;
    public final HoodEvsaTecViewModel owner;

    public ErrorHandlerB(HoodEvsaTecViewModel viewModel, Continuation continuation, int caseIndex) {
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
                // A fresh instance per failure, so the error is stored on that instance and not on
                // this one.
                ErrorHandlerB handler = new ErrorHandlerB(this.owner, continuation2, 0);
                handler.error = throwable2;
                Unit result = Unit.INSTANCE;
                handler.invokeSuspend(result);
                return result;
            default:
                ErrorHandlerB handler2 = new ErrorHandlerB(this.owner, continuation2, 1);
                handler2.error = throwable2;
                Unit result2 = Unit.INSTANCE;
                handler2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        HoodEvsaTecViewModel viewModel = this.owner;
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(result);
                // The message can be null when the throwable has none; the remaining two arguments
                // stay fixed at null and 6.
                HoodEvsaTecViewModel.showError(viewModel, this.error.getMessage(), null, 6);
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(result);
                HoodEvsaTecViewModel.showError(viewModel, this.error.getMessage(), null, 6);
                return unit;
        }
    }
}
