/*
 * A suspendable two-argument lambda that, when run, passes the stored label to the stored callback
 * and returns Unit. invoke calls create to build a fresh copy bound to the given continuation,
 * then runs that copy through resume. Each run therefore gets its own instance carrying the same
 * callback and label, while this instance stays untouched.
 */
package textfield;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.SuspendLambdaBase;

public final class ClearAction extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final String label;

    public ClearAction(Function1 callback, String label, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.callback = callback;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearAction action = (ClearAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.resume(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearAction(this.callback, this.label, continuation);
    }

    @Override
    public final Object resume(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        this.callback.invoke(this.label);
        return Unit.INSTANCE;
    }
}
