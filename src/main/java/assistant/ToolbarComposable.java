/*
 * Composable lambda that draws survey content from a view model, a label resolver and the current
 * SurveyState held in a MutableState. It chooses among four screen functions by variant: 0, 1 and
 * 2 each select one, and any other value selects renderSurvey. It reads the state at call time and
 * passes 0 as the changed flags. It skips the body when the caller reports no change and the
 * composer allows skipping.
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

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class ToolbarComposable implements Function2 {
    /**
     * Variant selector. For example, 3 or -2 reaches the default branch.
     */
    public final int $r$flags;
    /**
     * The label resolver, passed as the third argument to every screen function.
     */
    public final LabelResolver content;
    /**
     * Read inside composition, so under Compose snapshot tracking a new SurveyState makes this
     * lambda run again with the new value.
     */
    public final MutableState stateFlow;
    public final SurveyViewModel viewModel;

    public ToolbarComposable(int variant, LabelResolver labelResolver, MutableState mutableState, SurveyViewModel surveyViewModel) {
        this.$r$flags = variant;
        this.viewModel = surveyViewModel;
        this.content = labelResolver;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.$r$flags) {
            case 0:
                // The body is skipped when the low two bits of the changed argument are 2 and the
                // composer allows skipping. For example, 2 or 6 may skip, while 0, 1 or 3 always
                // draw.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Changed flags of 0 give the callee no change information, so it compares its
                    // arguments itself.
                    SideSheetOffsetCalculator.ProgramAssistantSurveyContent(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppScreens.SurveyContent(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ScreenComposables2.FeedbackScreen(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FeedComposables.renderSurvey(this.viewModel, (SurveyState) this.stateFlow.getValue(), this.content, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
