/*
 * Serializable identifier made of a type string and a value string, serialized under the
 * capitalized names Type and Value.
 */
package app.faq2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FAQRequestIdEntityV3 (
    @SerialName("Type")
    val type: String,
    @SerialName("Value")
    val value: String
)
