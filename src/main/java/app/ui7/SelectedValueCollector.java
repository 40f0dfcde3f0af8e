/*
 * Two-argument suspend lambda: invoke builds a fresh instance through create and runs its body
 * once with Unit, and the body never suspends, so it completes in that single pass.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import app.screens2.HomeScreenKt;
import kotlin.Unit;

/**
 * Parses the text held in {@link #state} as an integer and passes it to
 * {@link #onValue} when it is a valid number.
 */
public final class SelectedValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState              state;

    public final Function1 onValue;

    public SelectedValueCollector(Function1 onValue, Continuation completion, MutableState state) {
        super(2, completion);
        this.state        = state;
        this.onValue      = onValue;
    }

    @Override
    public final Object invoke(Object cs, Object completion) {
        // A new instance per call keeps the captured listener and state while giving each run its
        // own continuation.
        SelectedValueCollector collector = (SelectedValueCollector) create((CoroutineScope) cs, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit returned, which matches the body since
        // it never returns COROUTINE_SUSPENDED.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectedValueCollector(onValue, completion, state);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // The held value must be a String; toIntOrNull yields null for text that is not a base-10
        // int or that overflows one, e.g. "42" sends 42 while "4x" or "3000000000" sends nothing.
        Number number = StringsKt.toIntOrNull((String) state.getValue());
        if (number != null) {
            int intValue = number.intValue();
            Integer integer = new Integer(intValue);
            onValue.invoke(integer);
        }
        return Unit.INSTANCE;
    }
}
