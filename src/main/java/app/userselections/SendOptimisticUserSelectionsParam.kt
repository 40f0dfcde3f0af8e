/*
 * Carries an appliance together with the list of user selections to be sent for it.
 */
package app.userselections

import app.appliance.settings.UserSelection as ApplianceUserSelection
import app.appliance.model.Appliance

data class SendOptimisticUserSelectionsParam(
    val appliance: Appliance,
    val userSelections: List<ApplianceUserSelection>
)
