/*
 * Collects the store's state flow into an ActionDispatcher for the boost view model. The Nothing
 * return type means it never returns normally.
 */
package app.boost

import app.dispatch.ActionDispatcher

class BoostStateWatcher(private val viewModel: BoostViewModel) {
  suspend fun watch(): Nothing {
    val configHolder = viewModel.storeViewModel.actionHandler.state
    configHolder.collect(ActionDispatcher(18, viewModel))
  }
}
