/*
 * Command carrying a timer length in minutes for one appliance, labeled by its id.
 */
package app.appliance32

import app.payments.ops.ProgramStateMapper

data class SetTimer2(
    val applianceId: String,
    val minutes: Long,
    val progress: ProgramStateMapper
): LabeledCommand2(applianceId) {
    override val label: String
        get() = applianceId
}
