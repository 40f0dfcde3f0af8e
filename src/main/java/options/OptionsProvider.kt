package options

import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import commands.CommandEntry

/**
 * Gives the components to report for an option of an appliance ([buildOptions]) and its own
 * options ([getOptions]).
 */
interface OptionsProvider {
    fun buildOptions(appliance: ApplianceModel, option: CommandEntry): List<ReportComponent>

    fun getOptions(): Map<*, *>
}
