package app.remote.ui

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

/**
 * The rename screen's effect: follows the store's settings ([observeSettings]) for as long as the
 * effect runs.
 */
fun ObserveSettingsCoroutine(
    viewModel: ActionViewModel,
    navigator: NavController,
    content: LabelResolver,
    snackbarController: SnackbarController,
): suspend CoroutineScope.() -> Unit = {
    observeSettings(viewModel, navigator, content, snackbarController)
}
