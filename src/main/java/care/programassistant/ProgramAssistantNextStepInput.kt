/*
 * Immutable value holding an appliance id, an upper-rack-load flag and the selected parameters.
 */
package care.programassistant

import app.selection.SelectedParameters

data class ProgramAssistantNextStepInput(
    val applianceId: String,
    val hasUpperRackLoad: Boolean,
    val selectedParameters: SelectedParameters,
)
