/*
 * Serializable level holding a nullable stateUpdatePatchMap, reached from a machine command.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorSuggestedSettingsResponseComputedPatchEntity(
    val stateUpdatePatchMap: AdvisorSuggestedSettingsResponseStateUpdatePatchMapEntity?
)
