/*
 * Composable lambda that draws survey content from a view model, a survey state and a label
 * resolver. It picks one of four screen functions by the variant fixed at construction: 0, 1 and 2
 * each select a named one, and any other value selects renderSurvey. Each branch passes on its
 * stored changed flags through updateChangedFlags, not the value supplied at call time.
 */
package assistant;

import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import app.feedback6.SurveyState;
import app.feedback6.SurveyViewModel;

import app.ui10.AppScreens;

import app.ui11.FeedComposables;
import app.ui11.ScreenComposables2;

import feedback.ui.SideSheetOffsetCalculator;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentComposable implements Function2 {
    /**
     * Variant selector. For example, 5 or -1 falls through to the default branch.
     */
    public final int $r$flags;
    public final LabelResolver labelResolver;
    public final SurveyViewModel viewModel;
    public final SurveyState surveyState;
    /**
     * Flags captured when the lambda was built. A stored 4 reaches updateChangedFlags as 5.
     */
    public final int changed;

    public ContentComposable(SurveyViewModel surveyViewModel, SurveyState surveyState, LabelResolver labelResolver, int changed, int variant) {
        this.$r$flags = variant;
        this.viewModel = surveyViewModel;
        this.surveyState = surveyState;
        this.labelResolver = labelResolver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.$r$flags) {
            case 0: {
                // Bit 1 is forced on before updateChangedFlags, the same as in every other branch.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SideSheetOffsetCalculator.ProgramAssistantSurveyContent(this.viewModel, this.surveyState, this.labelResolver, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.SurveyContent(this.viewModel, this.surveyState, this.labelResolver, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComposables2.FeedbackScreen(this.viewModel, this.surveyState, this.labelResolver, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedComposables.renderSurvey(this.viewModel, this.surveyState, this.labelResolver, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
