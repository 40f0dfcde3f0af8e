/*
 * Suspends while it collects the view model's action effects, passing each one to an
 * ApplianceEffectHandler built from the given callback, resolver, navigation and snackbar
 * controllers.
 */
package app.device.ui

import app.account.ApplianceEffectHandler
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import androidx.navigation.NavController
import app.snackbar.SnackbarController
import app.requests.PendingRequest

internal suspend fun deviceLoadCoroutine(
    viewModel: ActionViewModel,
    onResult: Function1<Any?, Unit>,
    repository: LabelResolver,
    settings: NavController,
    preferences: SnackbarController,
    device: PendingRequest
) {
    val handler = ApplianceEffectHandler(onResult, repository, settings, preferences, viewModel, device)
    // collect suspends until the effects flow ends or this coroutine is cancelled.
    viewModel.actionHandler.effects.collect(handler)
}
