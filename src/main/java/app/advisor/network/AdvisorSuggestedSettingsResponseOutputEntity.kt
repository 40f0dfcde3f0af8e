/*
 * Serializable output with a nullable list of machine commands, entries also nullable.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorSuggestedSettingsResponseOutputEntity(
    val machineCommands: List<AdvisorSuggestedSettingsResponseMachineCommandEntity?>?
)
