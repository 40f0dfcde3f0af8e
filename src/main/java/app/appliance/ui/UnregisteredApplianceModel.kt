package app.appliance.ui

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.records.LocalOtaApplianceRecord
import kotlinx.datetime.LocalDateTime

/** How the appliance list shows an appliance set up but not yet registered: [app.provisioning.ui.ApplianceCardModel]. */
typealias UnregisteredApplianceModel = app.provisioning.ui.ApplianceCardModel

/**
 * How the appliance list shows an appliance that waits for a firmware update (after its
 * registration or locally): a [LocalOtaApplianceRecord], built under the names the stored OTA
 * appliances give its fields.
 */
fun OtaApplianceModel(
    id: String,
    applianceIdentifier: String,
    name: String,
    applianceType: ApplianceType,
    startTime: LocalDateTime,
    description: CalneTec?,
    connectionState: ConnectionState,
    icon: String?,
): LocalOtaApplianceRecord = LocalOtaApplianceRecord(
    id = id,
    applianceIdentifier = applianceIdentifier,
    name = name,
    type = applianceType,
    created = startTime,
    calneTec = description,
    connectionState = connectionState,
    icon = icon,
)
