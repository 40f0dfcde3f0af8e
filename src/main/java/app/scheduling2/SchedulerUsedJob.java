/*
 * Coroutine body that records on the survey view model that the scheduler was used, by setting its
 * scheduler state to SchedulerUsed. create wraps the same view model in a new instance bound to
 * the given continuation. invoke runs that instance's invokeSuspend at once and returns Unit. The
 * body does not suspend, so the state change is complete by the time invoke returns.
 */
package app.scheduling2;

import app.feedback6.CareUserFeedbackType;
import app.feedback6.SurveyViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screens2.HomeScreenKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SchedulerUsedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyViewModel viewModel;

    public SchedulerUsedJob(SurveyViewModel surveyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = surveyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SchedulerUsedJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SchedulerUsedJob job = (SchedulerUsedJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        CareUserFeedbackType schedulerState = CareUserFeedbackType.SchedulerUsed;
        SurveyViewModel viewModel = this.viewModel;
        // This mirrors SchedulerNotUsedJob, which passes SchedulerNotUsed to the same setter.
        // Running both leaves whichever value was set last.
        viewModel.setSchedulerState(schedulerState);
        return Unit.INSTANCE;
    }
}
