/*
 * Serializable result with a nullable list of outputs, each entry also nullable.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorSuggestedSettingsResponseResultEntity(
    val outputs: List<AdvisorSuggestedSettingsResponseOutputEntity?>?
)
