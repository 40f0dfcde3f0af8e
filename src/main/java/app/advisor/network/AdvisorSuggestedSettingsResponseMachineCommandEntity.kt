/*
 * Serializable machine command whose computedPatch must appear in input but may be null.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorSuggestedSettingsResponseMachineCommandEntity(
    val computedPatch: AdvisorSuggestedSettingsResponseComputedPatchEntity?
)
