package app.welvevia.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.ui5.FullPanel
import app.veltedex.WelveViaOptionsViewModel
import org.koin.compose.koinInject
import topbar.BackHandlerState

/**
 * The Welve Via options selection screen: the options of the chosen program with the selected one
 * marked. Back hands the selected path back to the previous screen (its
 * "welveViaOptionSelectionResult"), close returns to the appliance's expanded view, and a failed
 * load shows the view model's message.
 */
@Composable
fun WelveViaOptionsScreen(navController: NavController, labelResolver: LabelResolver = koinInject()) {
    val viewModel: WelveViaOptionsViewModel = viewModel()
    val navigation = viewModel.topBarState.value
    // The request is consumed by clearing needsProcessing, so it runs once.
    if (navigation.needsProcessing) {
        when {
            navigation.isBackToExpandedView -> navController.navigate(navigation.destination) {
                popUpTo(navigation.destination) { inclusive = true }
            }
            navigation.destination.isNotEmpty() -> navController.navigate(navigation.destination)
            else -> {
                navController.previousBackStackEntry?.savedStateHandle
                    ?.set("welveViaOptionSelectionResult", navigation.stringDataToTransferBack)
                navController.popBackStack()
            }
        }
        viewModel.topBarState.value = navigation.copy(needsProcessing = false)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val message = viewModel.messageState.value
    LaunchedEffect(message) {
        if (message.needsProcessing) {
            viewModel.messageState.value = message.copy(needsProcessing = false)
            snackbarHostState.showSnackbar(message.message.ifEmpty { labelResolver.getString("Error_SomethingWentWrong_Title") })
        }
    }
    val state = viewModel.getState()
    FullPanel(
        isLoading = state.isLoading,
        title = state.topBarTitle,
        backHandlerState = BackHandlerState(viewModel::refreshNavigation),
        onClose = viewModel::expandCard,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { WelveViaOptionsContent(state, viewModel::onOptionClick) },
    )
}
