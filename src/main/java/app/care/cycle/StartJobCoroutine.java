/*
 * A coroutine body that starts a schedule save: it launches a SaveSchedulesLambda, built for the
 * target ScheduleEditViewModel, through StatefulViewModel.launchInViewModelContext on that same
 * view model. invoke builds a fresh instance through create and runs it at once. The body has no
 * suspension point and returns right after the launch call.
 */
package app.care.cycle;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import care.scheduler.preset.SaveSchedulesLambda;
import care.scheduler.preset.ScheduleEditViewModel;
import checkout.StatefulViewModel;
import kotlin.coroutines.Continuation;
import core.lazy.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleEditViewModel target;

    public StartJobCoroutine(ScheduleEditViewModel scheduleEditViewModel, Continuation continuation) {
        super(2, continuation);
        this.target = scheduleEditViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call binds a new instance to the given continuation; create does not use the scope
        // argument.
        StartJobCoroutine startJobCoroutine = (StartJobCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startJobCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartJobCoroutine(this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        ScheduleEditViewModel scheduleEditViewModel = this.target;
        // The same view model is both the owner the launch runs under and the first argument of
        // the save lambda.
        StatefulViewModel.launchInViewModelContext(scheduleEditViewModel, new SaveSchedulesLambda(scheduleEditViewModel, null));
        return Unit.INSTANCE;
    }
}
