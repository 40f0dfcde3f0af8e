/*
 * Sends a reset filter command for the view model's current filter type to the store view model,
 * once and without suspending.
 */
package app.filter.ui;

import app.fridge.control.SendResetFilterCommand;
import app.screens2.HomeScreenKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowFridgeDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterViewModel viewModel;

    public ShowFridgeDialogCoroutine(FilterViewModel filterViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowFridgeDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance holding the same view model and the given continuation; the scope
        // argument is ignored.
        return new ShowFridgeDialogCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        FilterViewModel filterViewModel = this.viewModel;
        // filterType is read when the body runs, not when the coroutine is created; the command's
        // second argument is always false from this path.
        filterViewModel.getStoreViewModel().dispatch(new SendResetFilterCommand(filterViewModel.filterType, false));
        return Unit.INSTANCE;
    }
}
