/*
 * Serializable request pairing a locale with an identifier entity, serialized under the
 * capitalized names Locale and Id.
 */
package app.faq2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FAQRequestEntityV3 (
    @SerialName("Locale")
    val locale: String,
    @SerialName("Id")
    val id: FAQRequestIdEntityV3
)
