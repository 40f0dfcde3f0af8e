/*
 * Serializable response entity holding a map of user selections whose keys and values may be null.
 */
package app.advisor.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AdvisorSuggestedSettingsResponseStateUpdatePatchMapEntity(
  val userSelections: Map<String?, JsonElement?>?,
)
