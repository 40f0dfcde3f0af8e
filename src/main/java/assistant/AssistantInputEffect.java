package assistant;

import DA.n_2;

import XB.z_2;

import app.feedback6.SurveyEvent;
import app.feedback6.SurveyViewModel;

import pA.C_2;

import app.screens2.t0_2;

import vA.i_2;

/**
 * Effect with no suspension point that sends ProgramAssistantInput to the view model once when it
 * runs.
 */
public final class AssistantInputEffect extends i_2 implements n_2 {
    public final SurveyViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made per run through n, so the stored continuation is never reused.
        return ((AssistantInputEffect) n((z_2) scope, (tA.c_2) continuation)).s(C_2.a);
    }

    public AssistantInputEffect(SurveyViewModel surveyViewModel, tA.c_2 continuation) {
        super(2, continuation);
        this.viewModel = surveyViewModel;
    }

    @Override
    public final Object s(Object result) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure, so the event is sent only after a normal resume.
        t0_2.i(result);
        this.viewModel.onEvent(SurveyEvent.ProgramAssistantInput);
        return C_2.a;
    }

    @Override
    public final tA.c_2 n(Object value, tA.c_2 continuation) {
        return new AssistantInputEffect(this.viewModel, continuation);
    }
}
