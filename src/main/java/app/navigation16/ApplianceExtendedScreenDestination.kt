/*
 * Navigation destination for the appliance extended screen, carrying the full appliance model.
 */
package app.navigation16

import app.appliance.model.Appliance

data class ToApplianceExtendedScreen(
    val appliance: Appliance
): ApplianceNavigationScreen() {
    override val screenName: String
        get() = "ToApplianceExtendedScreen"
}
