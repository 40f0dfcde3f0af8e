package app.records

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime

/**
 * How the appliance list shows an appliance in a local (over-the-air) firmware update: under its
 * fake identifier [id], with the identifier of the appliance itself ([applianceIdentifier]), its
 * name, type, the time the update started ([created]) and its icon.
 */
data class LocalOtaApplianceRecord(
    override val id: String,
    val applianceIdentifier: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val icon: String?,
) : Appliance()
