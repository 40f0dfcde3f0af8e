/*
 * A coroutine body that passes the editor's save-button enabled flag to $onEdit. After that, it
 * sends a UiEvent to the view model only if the edit state reports a successful save. invoke
 * creates a fresh instance for the given continuation and runs it at once without suspending,
 * always returning Unit.
 */
package ui.rename;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import event.UiEvent;
import kotlin.Unit;
import shortcut2.ApplianceShortcutViewState;
import shortcut2.ShortcutEditViewModel;
import app.shortcuts.edit.EditShortcutViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onEdit;
    public final ApplianceShortcutViewState $viewState;
    public final ShortcutEditViewModel $viewModel;

    public ResetStateCoroutine(Function1 onEdit, ApplianceShortcutViewState viewState, ShortcutEditViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$onEdit = onEdit;
        this.$viewState = viewState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; the callback, view state and view model are carried over
        // to the new instance.
        return new ResetStateCoroutine(this.$onEdit, $viewState, $viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before $onEdit is called.
        ResultKt.throwOnFailure(suspendResult);
        ApplianceShortcutViewState state = $viewState;
        // Passed boxed, so a null Boolean reaches $onEdit unchanged.
        Boolean isEnabled = state.editShortcutViewState.isEditSaveButtonEnabled;
        $onEdit.invoke(isEnabled);
        // Read again after $onEdit returns, so the success check sees the edit state as it is at
        // that point.
        EditShortcutViewState editState = state.editShortcutViewState;
        if (editState.isSavedSuccess) {
            // When isSavedSuccess is false nothing further happens.
            $viewModel.onEvent(new UiEvent(28));
        }
        return Unit.INSTANCE;
    }
}
