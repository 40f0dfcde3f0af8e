/*
 * Holds a country's isocode and name, serializable with kotlinx.serialization.
 */
package app.order.model

import kotlinx.serialization.Serializable

@Serializable
data class CountryModel(
    val isocode: String,
    val name: String
) {
}
