/*
 * Suspend block that asks the store to reset the view model's filter. It dispatches a
 * SendResetFilterCommand built from the current filter type, with true as its second argument, and
 * returns without waiting for any result.
 */
package app.fridge.control2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.fridge.control.SendResetFilterCommand;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendFilterResetEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ HowToChangeFridgeFilterViewModel viewModel;

    public SendFilterResetEvent(HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = howToChangeFridgeFilterViewModel;
    }

    @Override // DA.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation makes a fresh instance and runs it once with Unit.
        return ((SendFilterResetEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // vA.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendFilterResetEvent(this.viewModel, continuation);
    }

    @Override // vA.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel = this.viewModel;
        // The filter type is read when the block runs, not when it was created.
        howToChangeFridgeFilterViewModel.getStoreViewModel().dispatch(new SendResetFilterCommand(howToChangeFridgeFilterViewModel.getFilterType(), true));
        return Unit.INSTANCE;
    }
}
