/*
 * Suspend lambda that, when run, passes its stored label and the stored session's name to a
 * two-argument delegate. invoke builds a fresh copy through create, bound to the given
 * continuation, and runs invokeSuspend on it straight away with Unit. It returns Unit and never
 * the suspended marker.
 */
package app.commands;

import app.screens2.HomeScreenKt;
import app.wellbeing.Session;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ForwardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 delegate;
    public final String label;
    public final Session request;

    public ForwardCoroutine(Function2 suspendAction, String label, Session session, Continuation continuation) {
        super(2, continuation);
        this.delegate = suspendAction;
        this.label = label;
        this.request = session;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope value and copies delegate, label and request into the new
        // instance. No state is shared with this object beyond those references.
        ForwardCoroutine forwardCoroutine = (ForwardCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        forwardCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String label = this.label;
        Session session = this.request;
        return new ForwardCoroutine(this.delegate, label, session, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through HomeScreenKt.throwIfFailed before the delegate is reached.
        // request must be non-null, or reading its name throws a NullPointerException, and the
        // delegate's return value is dropped.
        HomeScreenKt.throwIfFailed(result);
        // Forwards the label together with the session's name
        this.delegate.invoke(this.label, this.request.name);
        return Unit.INSTANCE;
    }
}
