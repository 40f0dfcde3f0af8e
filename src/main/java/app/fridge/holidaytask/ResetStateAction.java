/*
 * Coroutine body that resets a HolidayTaskViewModel's ui state to a fixed copy and then dispatches
 * ResetEvent.INSTANCE to its storeViewModel. invoke builds a fresh instance through create and
 * runs it once with Unit, without suspending.
 */
package app.fridge.holidaytask;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

import app.tasks.flow.ResetEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HolidayTaskViewModel viewModel;

    public ResetStateAction(HolidayTaskViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        HolidayTaskViewModel vm = viewModel;
        HolidayTaskViewState current = vm.getUiState();
        boolean z = true;
        // The copy uses the current state as its base and passes true only in the second flag,
        // with false or null in the others.
        HolidayTaskViewState reset = HolidayTaskViewState.copy(
                current,
                false,
                z,
                false,
                false,
                null,
                null,
                false,
                null,
                1013
        );
        // The state is replaced before the reset event is dispatched.
        vm.setUiState(reset);
        ResetEvent event = ResetEvent.INSTANCE;
        vm.storeViewModel.dispatch(event);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ResetStateAction action = (ResetStateAction) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object param, Continuation continuation) {
        // The scope argument is ignored; only the view model carries over.
        return new ResetStateAction(viewModel, continuation);
    }
}
