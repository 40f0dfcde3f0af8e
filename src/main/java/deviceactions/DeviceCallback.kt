package deviceactions

import androidx.navigation.NavHostController

/**
 * Opening a device from its screen (kind 2): an appliance whose firmware update was started opens its
 * updating screen (route appliance_card_expanded/updatingApplianceExtendedViewRoute/{applianceId}, as
 * app.ui11.buildExpandedRoute links it); another device declares no destination, so nothing happens.
 */
class DeviceCallback(private val kind: Int, private val device: Any, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val appliance = device as? app.appliance.model.Appliance ?: return
        navController.navigate("appliance_card_expanded/updatingApplianceExtendedViewRoute/${appliance.id}")
    }
}
