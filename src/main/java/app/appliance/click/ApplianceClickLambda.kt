package app.appliance.click

import androidx.navigation.NavController
import app.appliance.model.Appliance

/** A tap on an appliance row (kind 14): opens the appliance menu. */
class ApplianceClickLambda(
    private val navigator: Any?,
    private val appliance: Appliance,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("appliance_menu")
    }
}
