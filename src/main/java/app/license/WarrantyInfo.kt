/*
 * Pairs an appliance and its purchase date with a single LicenseStatus warranty level.
 */
package app.license

import kotlinx.datetime.LocalDateTime as DateTimeValue

data class WarrantyInfo(val applianceId: String,
                        val purchaseDate: DateTimeValue,
                        val warrantyLevel: LicenseStatus)
