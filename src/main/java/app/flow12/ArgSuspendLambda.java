/*
 * Suspend lambda that takes an OptionalValue and passes the error of any Failure to the wrapped
 * action; each invocation runs on a fresh copy made by create.
 */
package app.flow12;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



public final class ArgSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /* synthetic */ public Object value;
    public final /* synthetic */ Function1 $action;

    public ArgSuspendLambda(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an OptionalValue, or the cast throws; the body runs at once
        // and the call returns Unit.
        ArgSuspendLambda argSuspendLambda = (ArgSuspendLambda) create((OptionalValue) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        argSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArgSuspendLambda argSuspendLambda = new ArgSuspendLambda(this.$action, continuation);
        // Stores the argument on the new copy, so the template instance keeps no per-call value.
        argSuspendLambda.value = obj;
        return argSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before the value is read.
        ResultKt.throwOnFailure(obj);
        OptionalValue optionalValue = (OptionalValue) this.value;
        // Anything other than a Failure is ignored, and the lambda still completes with Unit.INSTANCE.
        if (optionalValue instanceof Failure) {
            this.$action.invoke(((Failure) optionalValue).getError());
        }
        return Unit.INSTANCE;
    }
}
