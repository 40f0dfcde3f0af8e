package app.ui10

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.ui.actions.ActionLambda

/**
 * Registers the control testing pages on this graph: the page list itself and one destination per
 * testing page, each driven by [navController]; [onClose] leaves the testing screen. The graph body
 * is kind 22 of [ActionLambda].
 */
fun NavGraphBuilder.controlTestingDestinations(navController: NavHostController, onClose: () -> Unit) {
    ActionLambda(22, navController, onClose).invoke(this)
}
