/*
 * Top of the chain results, outputs, machineCommands, computedPatch, stateUpdatePatchMap; result
 * entries are non-null.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorSuggestedSettingsResponseRootEntity(
    val results: List<AdvisorSuggestedSettingsResponseResultEntity>?
)
