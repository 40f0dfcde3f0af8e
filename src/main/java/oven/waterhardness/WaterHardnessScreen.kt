/*
 * Builds the water hardness screen as a full panel. It collects the view model's state, shows the
 * snackbar host in the panel actions, passes popBackStack as the panel's navigation handler and
 * forwards level selection to the view model. The private list pairs four Firmness levels with
 * text ranges.
 */
package oven.waterhardness

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.api.Keys
import appliance.oven.Firmness
import app.connectivity2.LabelResolver
import topbar.BackHandlerState
import oven.waterhardness.WaterHardnessPanelMode as PowerModeSetting
import app.ui11.showSnackbarMessage
import app.ui5.FullPanel
import auth.signin.SignInClientFactory
import hardness.WaterHardnessValue
import org.koin.compose.koinInject

@Composable
fun WaterHardnessScreen(navController: NavController, labelResolver: LabelResolver = koinInject()) {
    val viewModel: WaterHardnessActions = viewModel<WaterHardnessViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    val signInState = SignInClientFactory.rememberSignInState()
    val scope = rememberCoroutineScope()
    // Snackbar messages are shown through the same host state that SnackbarHost displays in
    // actions.
    showSnackbarMessage(viewModel, navController, signInState.snackbarHostState, scope)
    val label = labelResolver.getString(Keys.textKey("MenuItem_WaterHardness"))
    val onBack: () -> Unit = navController::popBackStack
    val back = BackHandlerState(onBack)
    val actions: @Composable () -> Unit = { SnackbarHost(signInState.snackbarHostState) }
    val content: @Composable () -> Unit = { WaterHardnessContent(labelResolver, viewModel, uiState) }
    // Remembered so the same selection lambda is reused across recompositions until the state
    // holder, resolver or view model changes.
    val onSelect = remember(uiState, labelResolver, viewModel) { { index: Int -> viewModel.selectWaterHardness(index) } }
    FullPanel(
        title = label,
        navigation = back,
        actions = actions,
        style = PowerModeSetting,
        content = content,
        onSelect = onSelect
    )
}

/**
 * Ordered from softest to hardest, each with its range text.
 */
private val whValues = listOf(
    WaterHardnessValue(Firmness.SOFT, "<1"),
    WaterHardnessValue(Firmness.MEDIUM, "3-4"),
    WaterHardnessValue(Firmness.HARD, "5-6"),
    WaterHardnessValue(Firmness.STEP_4, ">6")
)
