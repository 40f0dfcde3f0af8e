/*
 * Does no work. It is a two-argument suspend lambda whose body only passes the resume value to
 * HomeScreenKt.throwIfFailed and returns Unit, and invoke clones it and runs that body at once.
 */
package app.appliance.command;

import app.alerts.ReportComponent;
import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyWorker(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The clone always gets arity 2, whatever arity this instance was built with.
        return new EmptyWorker(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ReportComponent or the cast throws, and it is not kept
        // afterwards.
        EmptyWorker emptyWorker = (EmptyWorker) create((ReportComponent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emptyWorker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        return Unit.INSTANCE;
    }
}
