/*
 * Coroutine body that rebuilds the beta program state with buildState(false) and publishes it
 * through the view model's uiState. create makes a fresh instance around the same view model for
 * each continuation. invoke runs that instance's invokeSuspend straight away. The body completes
 * without suspending, so the new state is set before invoke returns Unit.
 */
package app.appliance10;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilterToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BetaProgramViewModel viewModel;

    public FilterToggleJob(BetaProgramViewModel betaProgramViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = betaProgramViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterToggleJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        FilterToggleJob job = (FilterToggleJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        BetaProgramViewModel viewModel = this.viewModel;
        // The whole state is built first and then set in one assignment, so observers of uiState
        // get a single new value.
        BetaProgramState state = viewModel.buildState(false);
        viewModel.uiState.setValue(state);
        return Unit.INSTANCE;
    }
}
