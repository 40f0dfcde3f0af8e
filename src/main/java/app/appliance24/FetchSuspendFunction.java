/*
 * Turns each collected Recipe value into a state update on a CookingSession. create stores the
 * incoming value in a fresh copy, and invokeSuspend reads it back and calls updateState once. A
 * non-null recipe yields a DispatchLambda3 of kind 24 that carries both the recipe and the
 * session; null yields a StateMapper of kind 29. Nothing here suspends.
 */
package app.appliance24;

import appliance.oven.Recipe;
import checkout.StatefulViewModel;
import app.appliance.ui.DispatchLambda3;
import app.care.dryer.StateMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create and read once by invokeSuspend as a nullable Recipe.
     */
    public Object value;
    public final CookingSession collector;

    public FetchSuspendFunction(CookingSession session, Continuation completion) {
        super(2, completion);
        this.collector = session;
    }

    @Override
    public final Object invoke(Object feedback, Object completion) {
        // A value that is neither null nor a Recipe fails this cast before any state changes.
        FetchSuspendFunction recipeSessionLambda = (FetchSuspendFunction) create((Recipe) feedback, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        recipeSessionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FetchSuspendFunction recipeSessionLambda = new FetchSuspendFunction(collector, completion);
        recipeSessionLambda.value = obj;
        return recipeSessionLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Recipe recipe = (Recipe)value;
        StatefulViewModel controller = collector;
        if (recipe != null) {
            controller.updateState(new DispatchLambda3(24, recipe, controller));
        } else {
            controller.updateState(new StateMapper(29));
        }
        return Unit.INSTANCE;
    }
}
