/*
 * Moves focus to a held FocusRequester when run as a coroutine body. invoke builds a fresh
 * instance through create, carrying over the same requester, then runs invokeSuspend once with
 * Unit. There is no suspension point, so focus has been requested before invoke returns Unit.
 */
package app.map2;

import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.compose.ui.focus.FocusRequester ViewModel;

    public DismissCoroutine(androidx.compose.ui.focus.FocusRequester viewModel, Continuation continuation) {
        super(2, continuation);
        this.ViewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DismissCoroutine coroutine = (DismissCoroutine) create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Only the requester and the new continuation reach the copy; the first argument is
        // ignored.
        return new DismissCoroutine(this.ViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        this.ViewModel.requestFocus();
        return Unit.INSTANCE;
    }

}
