/*
 * Navigation target carrying a nullable appliance for the extended appliance screen.
 */
package app.navigation5

import app.appliance.model.Appliance

data class ToApplianceExtendedScreen(val appliance: Appliance?)
    : AccountAlertState() {
        override val screenName: String
            get() = ""
}
