package app.boost3;

import functions.SuspendAction;

import app.coroutine5.CoroutineScope2;

import app.coroutines2.CoroutineSingletons;

import app.screens2.HomeScreenKt;

import core.Unit;

import continuations.Continuation;

import lambdas.SuspendLambdaBase;

/**
 * Suspend job that applies a freeze on/off choice to the view model; it never suspends, so it
 * completes in a single step.
 */
public final class FreezeToggleJob extends SuspendLambdaBase implements SuspendAction {

    public final FreezeViewModel viewModel;

    public final boolean enabled;


    public FreezeToggleJob(FreezeViewModel viewModel, boolean enabled, Continuation continuation) {

        super(2, continuation);

        this.viewModel = viewModel;

        this.enabled = enabled;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        FreezeToggleJob job = (FreezeToggleJob) create((CoroutineScope2) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        // The job runs synchronously here and Unit is returned as the result; nothing is awaited.
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new FreezeToggleJob(viewModel, enabled, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed value carries a failure, so the setter never runs after an
        // error.
        HomeScreenKt.throwIfFailed(object);
        this.viewModel.setFreezeEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
