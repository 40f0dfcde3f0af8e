/*
 * A coroutine body that hands a ScheduleListViewModel a new OvenProgram through its updateState
 * method. invoke copies the target into a fresh instance through create and runs it at once. The
 * body has no suspension point, so the update is requested within the invoke call.
 */
package app.care.cycle;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import care.scheduler.preset.ScheduleListViewModel;
import checkout.StatefulViewModel;
import kotlin.coroutines.Continuation;
import core.lazy.Unit;
import kotlin.jvm.functions.Function2;
import programs.OvenProgram;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleListViewModel target;

    public ReloadCoroutine(ScheduleListViewModel scheduleListViewModel, Continuation continuation) {
        super(2, continuation);
        this.target = scheduleListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the caller's continuation; create does not use
        // the scope argument.
        ReloadCoroutine reloadCoroutine = (ReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadCoroutine(this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // The view model is used through its StatefulViewModel type for updateState, and the same
        // object is passed as the OvenProgram's second argument.
        StatefulViewModel scheduleListViewModel = this.target;
        scheduleListViewModel.updateState(new OvenProgram(5, scheduleListViewModel));
        return Unit.INSTANCE;
    }
}
