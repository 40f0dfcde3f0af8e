/*
 * Names the filter types to reset. The list has no default, so it is required when decoding.
 */
package app.fridge2

import kotlinx.serialization.Serializable

@Serializable
data class FridgeResetFilterEntity(
    val filterTypes: List<String>,
)
