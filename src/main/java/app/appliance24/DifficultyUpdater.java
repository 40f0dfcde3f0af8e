/*
 * Coroutine body that pushes one state reducer into a CookingSession, chosen by the FormStatement
 * constant it was built with. invoke makes a fresh copy through create, runs invokeSuspend on that
 * copy directly and returns Unit. create copies recipe, controller and index into the copy and
 * ignores the scope value it is given. invokeSuspend never suspends, so each run finishes in a
 * single pass or throws.
 */
package app.appliance24;

import appliance.oven.FormStatement;
import checkout.StatefulViewModel;
import app.coroutine.ReducerLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DifficultyUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FormStatement recipe;
    public final CookingSession controller;
    public final int index;

    public DifficultyUpdater(FormStatement difficulty, CookingSession controller,int key, Continuation completion) {
        super(2, completion);
        this.recipe = difficulty;
        this.controller = controller;
        this.index = key;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call leaves this object usable again as a factory, and the value of
        // invokeSuspend is dropped because it is Unit or an exception.
        DifficultyUpdater updater = (DifficultyUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CookingSession controller1 = controller;
        int first = index;
        return new DifficultyUpdater(recipe, controller1,first, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no state update happens in that
        // case.
        ResultKt.throwOnFailure(result);
        // Only ordinals 0 and 1 are handled. Each maps to a different ReducerLambda kind (7 or 8)
        // for the same index; any other ordinal throws kotlin.NoWhenBranchMatchedException.
        switch (recipe.ordinal()) {
            case 0:
                ReducerLambda first = new ReducerLambda(index, 7);
            StatefulViewModel controller1 = controller;
            controller1.updateState(first);
                break;
            case 1:
                ReducerLambda second = new ReducerLambda(index, 8);
                StatefulViewModel controller2 = controller;
                controller2.updateState(second);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
