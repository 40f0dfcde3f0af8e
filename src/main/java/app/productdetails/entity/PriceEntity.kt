/*
 * Holds a price as a nullable display string and a required Double.
 */
package app.productdetails.entity

import kotlinx.serialization.Serializable

@Serializable
data class PriceEntity(
    val formattedValue: String?,
    val value: Double,
) {
    companion object
}
