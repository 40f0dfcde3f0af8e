/*
 * Coroutine body that reads the current effect held in a Compose state and, only when it is a
 * NavigateEffect, launches a DelayedHostNavigateLambda in the captured scope with the focus
 * manager and nav controller. The body never suspends. create copies the four captured fields into
 * a fresh instance bound to the new continuation, and invoke runs that copy immediately with Unit.
 */
package app.account;

import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.HomeScreenKt;
import app.wellbeing.reducer.CareStoreEffect;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import effects.NavigateEffect;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

public final class CountryCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState stateFlow;
    public final FocusManager state;
    public final NavController navigator;

    public CountryCheckCoroutine(CoroutineScope scope, MutableState stateFlow, FocusManager state, NavController navigator, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.stateFlow = stateFlow;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so nothing below runs on
        // error.
        HomeScreenKt.throwIfFailed(obj);
        // The cast assumes the state only holds CareStoreEffect values. Any effect other than
        // NavigateEffect ends the body without action.
        CareStoreEffect state = (CareStoreEffect)this.stateFlow.getValue();
        if (state instanceof NavigateEffect) {
            DelayedHostNavigateLambda navigate = new DelayedHostNavigateLambda(this.state, this.navigator);
            // The navigation job runs on its own in the scope; this body returns without waiting
            // for it.
            CloudFactory.launch(this.scope, null, null, navigate, 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded, and Unit is always returned.
        CountryCheckCoroutine coroutine = (CountryCheckCoroutine) create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CountryCheckCoroutine(this.scope, this.stateFlow, this.state, this.navigator, completion);
    }
}
