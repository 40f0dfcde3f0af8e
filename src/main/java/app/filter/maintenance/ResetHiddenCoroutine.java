/*
 * Finishes a filter reset step: when enabled it pushes a hidden bottom-sheet state to the onEvent
 * callback, and in every case it updates the view model state with a LambdaFunction built from 29.
 * It runs once without suspending.
 */
package app.filter.maintenance;

import app.dalvolia.LambdaFunction;

import app.bottomsheet.ModalBottomSheetState;

import app.bottomsheet.SheetState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.filter3.FilterResetStep;

import app.filter3.HobFilterViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.screens2.HomeScreenKt;

public final class ResetHiddenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final Function1 onEvent;
    public final FilterResetStep viewModel;

    public ResetHiddenCoroutine(boolean z, Function1 function1, FilterResetStep filterResetStep, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.onEvent = function1;
        this.viewModel = filterResetStep;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetHiddenCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.onEvent;
        FilterResetStep filterResetStep = this.viewModel;
        return new ResetHiddenCoroutine(this.enabled, function1, filterResetStep, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        if (this.enabled) {
            // Each enabled run builds a new state object from SheetState.Hidden and true and hands
            // it to onEvent.
            ModalBottomSheetState hiddenState = new ModalBottomSheetState(SheetState.Hidden, true);
            this.onEvent.invoke(hiddenState);
        }
        ((HobFilterViewModel) this.viewModel).updateState(new LambdaFunction(29));
        return Unit.INSTANCE;
    }
}
