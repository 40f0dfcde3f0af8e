/*
 * Serialized through PayloadSerializer instead of generated code; every field is an optional
 * string that defaults to null when absent.
 */
package feed.entity

import kotlinx.serialization.Serializable

@Serializable(with = PayloadSerializer::class)
data class Payload(
    val filterLife: String? = null,
    val filterType: String? = null,
    val tag: String? = null,
    val correlationId: String? = null,
    val applianceType: String? = null,
    val discountPercent: String? = null,
    val applianceId: String? = null
) {
    companion object
}
