package assistant;

import DA.n_2;

import app.connectivity2.LabelResolver;

import app.feedback6.SurveyState;
import app.feedback6.SurveyViewModel;

import app.ui10.AppScreens;

import app.ui11.FeedComposables;
import app.ui11.ScreenComposables2;

import feedback.ui.SideSheetOffsetCalculator;

import pA.C_2;

import y0.W_2;
import y0.p_2;

/**
 * Hosts the survey content inside one of four screens, selected by $r$flags.
 */
public final class ToolbarComposable implements n_2 {
    public final int $r$flags;
    public final LabelResolver content;
    public final W_2 stateFlow;
    public final SurveyViewModel viewModel;

    public ToolbarComposable(int variant, LabelResolver labelResolver, W_2 mutableState, SurveyViewModel surveyViewModel) {
        this.$r$flags = variant;
        this.viewModel = surveyViewModel;
        this.content = labelResolver;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        switch (this.$r$flags) {
            case 0:
                // The low two bits equal to 2 with skipping allowed means the inputs did not
                // change, so the content is skipped.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    // The state is read at call time, and 0 is passed as changed, so the callee
                    // compares every argument itself.
                    SideSheetOffsetCalculator.ProgramAssistantSurveyContent(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return C_2.a;
            case 1:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    AppScreens.SurveyContent(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return C_2.a;
            case 2:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    ScreenComposables2.FeedbackScreen(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return C_2.a;
            // Every value of $r$flags other than 0 to 2 falls to renderSurvey.
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    FeedComposables.renderSurvey(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return C_2.a;
        }
    }
}
