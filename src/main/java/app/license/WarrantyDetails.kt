/*
 * Serializable warranty record for one appliance, with its purchase date, coverage layers and
 * upgrade eligibility flag.
 */
package app.license

import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.Serializable

@Serializable
public data class WarrantyDetails(
    val applianceId: String,
    val purchaseDate: DateTimeValue,
    val layers: List<WarrantyLayer>,
    val isWarrantyUpgradeEligible: Boolean
)
