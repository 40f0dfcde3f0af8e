package app.records

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance23.ApplianceModelType
import app.board.BoardType
import kotlinx.datetime.LocalDateTime

/**
 * How the appliance list shows an appliance being migrated: under its fake identifier [id], with
 * the identifier of the appliance itself ([applianceIdentifier]), its name, type, the time the
 * migration started ([created]), its model type and board type.
 */
data class MigratedApplianceRecord(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    val applianceIdentifier: String,
    val applianceModelType: ApplianceModelType?,
    val boardType: BoardType,
) : Appliance()
