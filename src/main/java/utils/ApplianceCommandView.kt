package utils

import app.alerts.ReportComponent
import app.appliance.settings.UserSelection
import app.appliance13.ApplianceModel
import app.reporting.reportedComponent

/** The commands view of [appliance]: turns the user's selections into the components to send to it. */
class ApplianceCommandView(val appliance: ApplianceModel) {

    /** One component per selection (its setting named by [UserSelection.selection], set to its value). */
    fun toCommands(userSelections: List<UserSelection>): List<ReportComponent> =
        userSelections.mapNotNull { reportedComponent(it.value, it.selection) }
}

/** The commands view of [appliance]. */
fun createApplianceView(appliance: ApplianceModel): ApplianceCommandView = ApplianceCommandView(appliance)
