/*
 * Suspend lambda bound to an OptimisticUITimer that pushes each TimerState it receives into the
 * timer's mutable state flow; each call gets a fresh copy from create.
 */
package app.optimistic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.ResultKt;

public final class TimerStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ OptimisticUITimer $tmp0_receiver;
    /* synthetic */ public Object L$0;

    public TimerStateCollector(OptimisticUITimer optimisticUITimer, Continuation continuation) {
        super(2, continuation);
        this.$tmp0_receiver = optimisticUITimer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to TimerState, so any other type throws ClassCastException
        // before the state changes; the body then runs immediately and Unit is returned.
        TimerStateCollector timerStateCollector = (TimerStateCollector) create((TimerState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timerStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimerStateCollector timerStateCollector = new TimerStateCollector(this.$tmp0_receiver, continuation);
        // Keeps the received state on the copy, leaving the bound template without call data.
        timerStateCollector.L$0 = obj;
        return timerStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any state is written.
        ResultKt.throwOnFailure(obj);
        // Sets the value directly without suspending, so the lambda completes with Unit.INSTANCE.
        this.$tmp0_receiver.timerState.setValue((TimerState) this.L$0);
        return Unit.INSTANCE;
    }
}
