package common

import androidx.compose.runtime.Composable
import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel

/**
 * Shows [content] for the care appliance that [viewModel] holds, once it holds one (app.ui11's
 * RenderContent: the view model follows the selected care appliance while the screen is shown).
 */
@Composable
fun ApplianceContent(viewModel: CareViewModel, content: @Composable (ApplianceModel) -> Unit) {
    app.ui11.RenderContent(viewModel, content)
}
