/*
 * Coroutine body that, when run, passes its captured enabled flag to
 * FreezeViewModel.setFreezeEnabled and then finishes without suspending.
 */
package app.boost3;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FreezeToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FreezeViewModel viewModel;

    public final boolean enabled;


    public FreezeToggleJob(FreezeViewModel viewModel, boolean enabled, Continuation continuation) {

        // 2 is the lambda's arity and matches the two arguments of Function2.invoke.
        super(2, continuation);

        this.viewModel = viewModel;

        this.enabled = enabled;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        // invoke builds a fresh copy bound to the given continuation through create and runs its
        // body at once; the caller gets Unit rather than the body's return value.
        FreezeToggleJob job = (FreezeToggleJob) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        // Both viewModel and enabled are carried over, so every copy applies the same flag to the
        // same view model.
        return new FreezeToggleJob(viewModel, enabled, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);
        // The flag is fixed when the job is constructed, so launching it twice applies the same
        // value twice.
        this.viewModel.setFreezeEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
