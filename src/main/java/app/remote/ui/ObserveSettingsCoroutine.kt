/*
 * Collects the view model's settings stream, handing each value to an EffectHandler built with the
 * navigator, label resolver and snackbar controller.
 */
package app.remote.ui

import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import androidx.navigation.NavController
import app.snackbar.SnackbarController

suspend fun observeSettings(
    viewModel: ActionViewModel,
    navigator: NavController,
    content: LabelResolver,
    coroutineScope: SnackbarController
) {
    viewModel.dispatcher.settings.collect(EffectHandler(navigator, content, coroutineScope, 0))
}
