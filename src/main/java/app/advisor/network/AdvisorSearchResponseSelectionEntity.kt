/*
 * Serializable selection whose item list and each of its entries may be null.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorSearchResponseSelectionEntity(val items: List<String?>?)
