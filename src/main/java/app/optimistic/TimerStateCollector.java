package app.optimistic;

import pA.C_2;

import app.screens2.t0_2;

/**
 * Suspend lambda that copies each received TimerState into the receiver's timerState.
 */
public final class TimerStateCollector extends vA.i_2 implements DA.n_2 {
    public final /* synthetic */ OptimisticUITimer $tmp0_receiver;
    /* synthetic */ public Object L$0;

    public TimerStateCollector(OptimisticUITimer optimisticUITimer, tA.c_2 continuation) {
        super(2, continuation);
        this.$tmp0_receiver = optimisticUITimer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimerStateCollector timerStateCollector = (TimerStateCollector) n((TimerState) obj, (tA.c_2) obj2);
        C_2 unit = C_2.a;
        timerStateCollector.s(unit);
        return unit;
    }

    @Override
    public final tA.c_2 n(Object obj, tA.c_2 continuation) {
        // A fresh instance per value keeps the values in L$0 separate.
        TimerStateCollector timerStateCollector = new TimerStateCollector(this.$tmp0_receiver, continuation);
        timerStateCollector.L$0 = obj;
        return timerStateCollector;
    }

    @Override
    public final Object s(Object obj) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        t0_2.i(obj);
        // Sets the value directly without suspending, so the lambda completes with C_2.a.
        this.$tmp0_receiver.timerState.j((TimerState) this.L$0);
        return C_2.a;
    }
}
