package app.refresh2

import app.navigation13.PelrovoMenuDestination
import app.pelrovo.ui2.TankSelectionViewModel
import app.state.Navigate
import presentation.NavigationRouter

/**
 * Item callbacks of the tank selection list, merged by kind (the shape beside
 * [ActionHandler]): 0 opens the tank menu for the item tapped, as the screen's title bar
 * action does (app.actions5.ActionInvoker kind 0).
 */
class ActionHandler2(private val viewModel: TankSelectionViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            // The view model's router is its tank use case, where it routes (the view model's own form).
            else -> (viewModel.tankUseCase as Any as? NavigationRouter)?.let {
                viewModel.handleNavigation(Navigate(PelrovoMenuDestination.MENU), it)
            }
        }
    }
}
