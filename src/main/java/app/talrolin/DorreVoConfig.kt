/*
 * Support flag, current appliance type and the two nullable appliance ids.
 */
package app.talrolin

import app.appliance.model.ApplianceType

data class DorreVoConfig(
    val isSupported: Boolean,
    val currentApplianceType: ApplianceType,
    val wmApplianceId: String?,
    val tdApplianceId: String?
)
