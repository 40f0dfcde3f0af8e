/*
 * When run, this coroutine calls applyState on the view model with EditorMode.Edit, the captured
 * list and the Favorite callback. invoke creates a new instance tied to the given continuation and
 * calls invokeSuspend on it right away. Nothing here suspends, and the result is discarded in
 * favor of Unit.
 */
package ui.rename;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.editor.EditorMode;
import app.favorite.Favorite;
import kotlin.Unit;
import shortcut2.ShortcutEditViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ConfirmEditCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutEditViewModel $viewModel;
    /**
     * A List, despite its name, passed as the second argument to applyState.
     */
    public final List $_searchQuery_delegate;
    public final Favorite $onComplete;

    public ConfirmEditCoroutine(ShortcutEditViewModel vm, List searchQueryDelegate, Favorite onComplete, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = vm;
        this.$_searchQuery_delegate = searchQueryDelegate;
        this.$onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConfirmEditCoroutine coroutine = (ConfirmEditCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope object is unused; the new instance gets the same three captured references.
        return new ConfirmEditCoroutine($viewModel, $_searchQuery_delegate, $onComplete, completion);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state is applied.
        ResultKt.throwOnFailure(suspendResult);
        EditorMode editorMode = EditorMode.Edit;
        $viewModel.applyState(editorMode, $_searchQuery_delegate, $onComplete);
        return Unit.INSTANCE;
    }
}
