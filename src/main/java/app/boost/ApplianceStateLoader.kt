/*
 * Collects the store's effects flow for the boost screen, forwarding each effect to an
 * ActionDispatcher that wraps the view model.
 */
package app.boost

import app.dispatch.ActionDispatcher
import shortcut2.DispatchLambda

class ApplianceStateLoader(private val viewModel: BoostViewModel) {
  suspend fun load() {
    val accountSettings = viewModel.storeViewModel.actionHandler.effects
    val dispatchLambda = DispatchLambda(18, viewModel)
    accountSettings.collect(ActionDispatcher(24, dispatchLambda))
  }
}
