package assistant;

import DA.n_2;

import XB.z_2;

import app.feedback6.SurveyEvent;
import app.feedback6.SurveyViewModel;

import pA.C_2;

import app.screens2.t0_2;

import vA.i_2;

/**
 * Effect with no suspension point that sends ProgramAssistantSuggestionInput once when it runs.
 */
public final class AssistantSuggestionEffect extends i_2 implements n_2 {
    public final SurveyViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // n makes a new instance for each run, and the effect runs immediately with Unit.
        return ((AssistantSuggestionEffect) n((z_2) scope, (tA.c_2) continuation)).s(C_2.a);
    }

    public AssistantSuggestionEffect(SurveyViewModel surveyViewModel, tA.c_2 continuation) {
        super(2, continuation);
        this.viewModel = surveyViewModel;
    }

    @Override
    public final Object s(Object result) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the event is sent.
        t0_2.i(result);
        this.viewModel.onEvent(SurveyEvent.ProgramAssistantSuggestionInput);
        return C_2.a;
    }

    @Override
    public final tA.c_2 n(Object value, tA.c_2 continuation) {
        return new AssistantSuggestionEffect(this.viewModel, continuation);
    }
}
