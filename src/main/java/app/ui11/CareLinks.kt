package app.ui11

import androidx.navigation.NavController
import app.appliance.model.Appliance
import care.links.CareLink

/** Opens the care screen [link] (its route in the care navigation) for [appliance]. */
fun openCareLink(navController: NavController, appliance: Appliance?, link: CareLink) {
    navController.navigate(link.name)
}
