/*
 * When keys are missing, decoding falls back to zero lifetime and an empty type.
 */
package app.fridge2

import kotlinx.serialization.Serializable

@Serializable
data class FridgeFilterEntity(
    val filterLifeTime: Int = 0,
    val filterType: String = ""
)
