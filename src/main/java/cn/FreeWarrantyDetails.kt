package cn

import app.license.WarrantyDetails
import app.license.WarrantyLayer
import kotlinx.datetime.LocalDateTime

/**
 * Warranty details in the form WarrantyDetailLoader builds them for an appliance known by its
 * [serialNumber]: its warranty layers are [items], and [showWarrantyExpiredAlert] stands in the
 * details' upgrade flag.
 */
internal fun WarrantyDetails(
    serialNumber: String,
    purchaseDate: LocalDateTime,
    items: List<WarrantyLayer>,
    showWarrantyExpiredAlert: Boolean,
): WarrantyDetails = WarrantyDetails(
    applianceId = serialNumber,
    purchaseDate = purchaseDate,
    layers = items,
    isWarrantyUpgradeEligible = showWarrantyExpiredAlert,
)
