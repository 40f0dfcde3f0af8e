/*
 * Immutable record for one appliance product: its id, name and type, icons, a status title with an
 * ActionRow description, alert and off flags, and a nullable indicator flag, hob zone status and
 * image URL.
 */
package app.home.product

import app.appliance.model.ApplianceFlag
import app.appliance.model.ApplianceType
import app.hob.HobZoneStatus
import app.screens2.ActionRow

data class HomeProduct(
    val applianceId: String,
    val applianceName: String,
    val applianceType: ApplianceType,
    val hasAlert: Boolean,
    val applianceIcon: String,
    val applianceGlowIcon: String,
    val indicatorIcon: ApplianceFlag?,
    val statusTitle: String,
    val statusDescription: ActionRow,
    val hobZoneStatus: HobZoneStatus?,
    val productImageUrl: String?,
    val isApplianceOff: Boolean
)
