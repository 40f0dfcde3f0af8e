/*
 * Serializable root of a suggested-settings response, holding a list that may be null.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class AdvisorSuggestedSettingsResponseRootEntity(
  val results: List<PizzaShieldState?>?,
)
