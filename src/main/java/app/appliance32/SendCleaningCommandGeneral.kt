/*
 * Appliance command carrying an appliance id, a cleaning feature command and a visible command.
 */
package app.appliance32

import cleaning.FeatureKey2 as CleaningCommand
import wellbeing.Command

data class SendCleaningCommandGeneral(val applianceId: String, val cleaningCommand: CleaningCommand, val visibleCommand: Command) : ApplianceCommand()
