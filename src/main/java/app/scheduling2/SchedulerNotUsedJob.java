/*
 * Coroutine body that records on the survey view model that the scheduler was not used, by setting
 * its scheduler state to SchedulerNotUsed. create builds a new instance around the same view model
 * for each continuation. invoke runs that instance's invokeSuspend straight away and returns Unit.
 * Because the body never suspends, the state is already set when invoke returns.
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

public final class SchedulerNotUsedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyViewModel viewModel;

    public SchedulerNotUsedJob(SurveyViewModel surveyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = surveyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SchedulerNotUsedJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SchedulerNotUsedJob job = (SchedulerNotUsedJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        CareUserFeedbackType schedulerState = CareUserFeedbackType.SchedulerNotUsed;
        SurveyViewModel viewModel = this.viewModel;
        // This is the counterpart of SchedulerUsedJob, which sets SchedulerUsed through the same
        // setter. The last of the two jobs to run decides the stored state.
        viewModel.setSchedulerState(schedulerState);
        return Unit.INSTANCE;
    }
}
