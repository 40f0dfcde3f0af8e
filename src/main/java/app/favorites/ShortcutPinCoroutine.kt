/*
 * Coroutine body for a shortcut view model. It turns the component id string into a component key
 * and, when an appliance is selected, hands pinning to launchOnMain. It then rebuilds the status
 * text and starts reloading favorites.
 */
package app.favorites

import app.component.ComponentKey
import app.ids.ComponentId
import shortcut2.LoadFavoritesCoroutine
import app.shortcut.PinComponentCoroutine
import shortcut2.SetShortcutViewModel
import app.status.StatusTextUpdate
import app.viewmodel.launchInViewModelContext
import app.viewmodel.launchOnMain
import kotlinx.coroutines.CoroutineScope

/** Pins the selected component, refreshes the status text and reloads the favorites. */
class ShortcutPinCoroutine(
    val viewModel: SetShortcutViewModel,
    val componentId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val componentName = ComponentKey.from(ComponentId(componentId))
        val appliance = viewModel.currentAppliance()
        // With no current appliance, pinning is skipped, but the status text update and the
        // favorites reload still happen.
        if (appliance != null) {
            viewModel.launchOnMain(PinComponentCoroutine(viewModel, appliance, componentName))
        }
        // currentAppliance() is read again for the provider and the formatter, and a null result
        // is passed on as is.
        val statusText = viewModel.statusTextProvider
            .forAppliance(viewModel.currentAppliance())
            .format(viewModel.currentAppliance(), viewModel.pendingState)
        viewModel.updateState(StatusTextUpdate(1, statusText, viewModel))
        // The reload is launched only after the status update has been requested.
        viewModel.launchInViewModelContext(LoadFavoritesCoroutine(viewModel))
    }
}
