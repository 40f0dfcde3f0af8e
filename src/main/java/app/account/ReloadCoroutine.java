/*
 * One-step coroutine that clears focus, runs CloudFactory.runBlocking with an AppConfig built from
 * 2 and null, and then pops the navigation back stack. LaunchAction mode 0 launches it. create and
 * invoke rebuild it with the same focus manager and nav controller and run the body at once.
 */
package app.account;

import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.ui.focus.FocusManager;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusManager state;
    public final NavController navigator;

    public ReloadCoroutine(FocusManager state, NavController navigator, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any side effect happens.
        HomeScreenKt.throwIfFailed(obj);
        // Focus is cleared before navigating so that no element keeps focus across the pop.
        this.state.clearFocus(false);
        
        AppConfig config = new AppConfig(2, null);
        // This blocks until it finishes, so the back-stack pop happens only after it returns.
        CloudFactory.runBlocking(config);
        
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A fresh copy is bound to the given continuation; its return value is discarded, and Unit
        // is returned.
        ReloadCoroutine coroutine = (ReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ReloadCoroutine(this.state, this.navigator, completion);
    }
}
