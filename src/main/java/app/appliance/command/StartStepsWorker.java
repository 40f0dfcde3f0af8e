/*
 * Packs six single-argument suspend bodies into one class, chosen by variant. None does work
 * beyond passing the resume value to HomeScreenKt.throwIfFailed. Variants 0, 3 and 4 answer Unit,
 * while 1, 2 and any other value answer Boolean.TRUE. invoke takes the continuation, builds a
 * fresh instance with the matching variant and runs its body at once, so no variant ever suspends.
 */
package app.appliance.command;

import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class StartStepsWorker extends SuspendLambda implements Function1<Object, Object> {
    // Selects which of the merged lambda bodies runs and what it returns.
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Continuation. Anything else throws ClassCastException before a
        // variant is chosen.
        Continuation continuation = (Continuation) obj;
        switch (this.variant) {
            case 0:
                StartStepsWorker startStepsWorker = new StartStepsWorker(1, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // invoke returns its own constant rather than the body's result. The two agree
                // case by case, so changing one side alone would make them differ.
                startStepsWorker.invokeSuspend(unit);
                return unit;
            case 1:
                new StartStepsWorker(1, continuation, 1).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 2:
                new StartStepsWorker(1, continuation, 2).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 3:
                StartStepsWorker startStepsWorker2 = new StartStepsWorker(1, continuation, 3);
                Unit unit2 = Unit.INSTANCE;
                startStepsWorker2.invokeSuspend(unit2);
                return unit2;
            case 4:
                StartStepsWorker startStepsWorker3 = new StartStepsWorker(1, continuation, 4);
                Unit unit3 = Unit.INSTANCE;
                startStepsWorker3.invokeSuspend(unit3);
                return unit3;
            // Any variant outside 0 to 4 is rebuilt as 5. For example, variant 9 yields a new
            // instance with variant 5 that answers true.
            default:
                new StartStepsWorker(1, continuation, 5).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each body is synchronous, and its answer depends only on variant. A variant 2 frame, for
        // instance, returns Boolean.TRUE once throwIfFailed returns, whatever the resume value.
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                return Boolean.TRUE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                return Boolean.TRUE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                return unit;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                return Boolean.TRUE;
            }
        }
    }

    /**
     * Arity goes straight to SuspendLambda. invoke always builds with 1, matching the one-argument
     * Function1 shape.
     */
    public StartStepsWorker(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * The form the fridge's chill drinks countdown builds (StartTimerLambda, DigitalChillDrinksTimerLambda) as its timer's
     * check before the last action: kind 1, which answers true, as the timer's default check is (app/ui10/AnimatedContentKt.kt).
     */
    public StartStepsWorker(int arity, Continuation continuation) {
        this(arity, continuation, 1);
    }
}
