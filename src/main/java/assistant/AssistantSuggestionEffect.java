/*
 * Coroutine body that reports a ProgramAssistantSuggestionInput event to the survey view model
 * once and then finishes without suspending. invoke builds a fresh copy through create and runs it
 * at once with Unit as the result.
 */
package assistant;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.feedback6.CareUserFeedbackType;
import app.feedback6.SurveyViewModel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AssistantSuggestionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AssistantSuggestionEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AssistantSuggestionEffect(SurveyViewModel surveyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = surveyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the event is sent only when the
        // result succeeded.
        ResultKt.throwOnFailure(result);
        this.viewModel.onEvent(CareUserFeedbackType.ProgramAssistantSuggestionInput);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model carries over into the copy; the scope value passed in is not kept.
        return new AssistantSuggestionEffect(this.viewModel, continuation);
    }
}
