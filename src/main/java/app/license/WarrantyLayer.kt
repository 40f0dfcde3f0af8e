/*
 * One serializable coverage layer, with an ownership type, an expiration date, and an optional
 * validity status and component.
 */
package app.license

import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.Serializable

@Serializable
public data class WarrantyLayer(
    val type: OwnershipType,
    val status: ValidityStatus?,
    val component: String?,
    val expirationDate: DateTimeValue
)
