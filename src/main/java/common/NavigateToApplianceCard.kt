package common

import androidx.navigation.NavController

/**
 * Opens the appliance card of [route] (an "appliance_card_expanded/..." route), leaving the
 * screens above the card's own entry.
 */
fun NavController.navigateToApplianceCard(route: String) {
    navigate(route) {
        launchSingleTop = true
    }
}
