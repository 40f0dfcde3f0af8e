package surveylambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.feedback6.SurveyState
import app.feedback6.SurveyViewModel
import app.ui10.SubmitButtonComposable
import app.ui11.composeInline
import feedback.ui.SideSheetOffsetCalculator

// The lambdas of the program assistant survey screen (SideSheetOffsetCalculator), in compiled form.

/** The screen's first effect: the survey is shown ([completion] as the compiled lambda carries it). */
class SurveyLaunchEffect(
    val viewModel: SurveyViewModel,
    val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.onScreenShown()
        return Unit
    }
}

/** The screen's bottom bar: the submit button of the survey in [viewState] ([kind] as numbered). */
class SurveyBottomBar(
    val kind: Int,
    val labels: LabelResolver,
    val viewState: State<*>,
    val viewModel: SurveyViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val state = viewState.value as SurveyState
        composeInline(composer, 0) { SubmitButtonComposable(state, labels, viewModel) }
    }
}

/** The screen's body (scaffold padding, composer, changed flags): the survey's content. */
class SurveyBody(
    val kind: Int,
    val labels: LabelResolver,
    val viewState: State<*>,
    val viewModel: SurveyViewModel,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(padding: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        SideSheetOffsetCalculator.ProgramAssistantSurveyContent(viewModel, viewState.value as SurveyState, labels, composer, 0)
    }
}

/** Composes the survey screen again with the arguments it was first called with. */
class SurveyScreenRestart(
    val navController: NavController,
    val viewModel: SurveyViewModel,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        SideSheetOffsetCalculator.ProgramAssistantSurveyScreen(navController, viewModel, composer, updateChangedFlags(changed or 1))
    }
}

/** Composes the survey's content again with the arguments it was first called with. */
class SurveyContentRestart(
    val viewModel: SurveyViewModel,
    val state: SurveyState,
    val labels: LabelResolver,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        SideSheetOffsetCalculator.ProgramAssistantSurveyContent(viewModel, state, labels, composer, updateChangedFlags(changed or 1))
    }
}
