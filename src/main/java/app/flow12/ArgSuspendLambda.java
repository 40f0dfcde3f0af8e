package app.flow12;

import pA.C_2;

import app.screens2.t0_2;

/**
 * Suspend lambda that calls $action with the error when the incoming OptionalValue is a Failure.
 */
public final class ArgSuspendLambda extends vA.i_2 implements DA.n_2 {
    /* synthetic */ public Object value;
    public final /* synthetic */ DA.k_2 $action;

    public ArgSuspendLambda(DA.k_2 function1, tA.c_2 continuation) {
        super(2, continuation);
        this.$action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArgSuspendLambda argSuspendLambda = (ArgSuspendLambda) n((OptionalValue) obj, (tA.c_2) obj2);
        C_2 unit = C_2.a;
        argSuspendLambda.s(unit);
        return unit;
    }

    @Override
    public final tA.c_2 n(Object obj, tA.c_2 continuation) {
        // Each call binds the argument to a fresh instance, so the same lambda can be invoked
        // repeatedly.
        ArgSuspendLambda argSuspendLambda = new ArgSuspendLambda(this.$action, continuation);
        argSuspendLambda.value = obj;
        return argSuspendLambda;
    }

    @Override
    public final Object s(Object obj) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        t0_2.i(obj);
        OptionalValue optionalValue = (OptionalValue) this.value;
        // Anything other than a Failure is ignored, and the lambda still completes with C_2.a.
        if (optionalValue instanceof Failure) {
            this.$action.invoke(((Failure) optionalValue).error);
        }
        return C_2.a;
    }
}
