package advisor

import advisor.ui.AdvisorState
import advisor.ui.AdvisorStep
import advisor.ui.AdvisorStepHeader
import advisor.ui.CareAdvisorViewModel
import advisor.ui.advisorStepItems
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

/** The care advisor's [step] screen body: its header, then the step's choices as list rows. */
@Composable
fun AdvisorStepContent(viewModel: CareAdvisorViewModel, step: AdvisorStep, state: AdvisorState) {
    LazyColumn {
        item { AdvisorStepHeader(viewModel, state) }
        advisorStepItems(step, viewModel.strings, viewModel, state)
    }
}
