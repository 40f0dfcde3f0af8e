/*
 * A coroutine body that calls applyState on the view model with EditorMode.Edit, the captured list
 * and the Favorite. invoke builds a fresh instance through create and runs invokeSuspend directly,
 * so the work never suspends and invoke returns Unit.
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

public final class ApplyEditCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutEditViewModel $viewModel;
    public final List $tracking;
    public final Favorite $callback;

    public ApplyEditCoroutine(ShortcutEditViewModel vm, List tracking, Favorite callback, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.$viewModel = vm;
        this.$tracking = tracking;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApplyEditCoroutine coroutine = (ApplyEditCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded; the caller always gets Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; only the captured references and the new completion are
        // carried over.
        return new ApplyEditCoroutine($viewModel, $tracking, $callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, so applyState does not run
        // in that case.
        ResultKt.throwOnFailure(suspendResult);
        EditorMode editorMode = EditorMode.Edit;
        $viewModel.applyState(editorMode, $tracking, $callback);
        return Unit.INSTANCE;
    }
}
