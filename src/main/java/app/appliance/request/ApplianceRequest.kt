package app.appliance.request

import androidx.navigation.NavController
import app.navigation2.NavigationHandler
import app.ui10.NavDestination

/**
 * The first handler of [app.navigation2.AppNavigationHandler]'s list, holding the appliance
 * request flow's store, repository, removal and state update. No destination type in the tree is
 * tied to it, so it takes none and the list's next handlers receive every destination.
 */
class ApplianceRequest(
    val store: ApplianceFlowStore,
    val repository: ApplianceFlowRepository,
    val removal: ApplianceRemoval,
    val stateUpdate: ApplianceStateUpdate
) : NavigationHandler {

    override fun supports(destination: NavDestination): Boolean = false

    override fun navigateTo(destination: NavDestination, navController: NavController?) {}

    override fun navigateBackTo(destination: NavDestination, navController: NavController?, inclusive: Boolean) {}
}
