/*
 * Holds one two-cavity oven appliance as an immutable Appliance value, together with its identity,
 * connection, firmware and water-system state. Changes go through copy-based methods that return a
 * new instance, and cavity lookups map a CavityPosition onto topCavity or lowerCavity.
 */
package appliance.oven

import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime as DateTimeValue

data class DualOven(
    val topCavity: OvenCavity,
    val lowerCavity: OvenCavity,
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,
    override val icon: String,
    override val displayLight: DisplayLightLevel,
    override val errors: List<Step>,
    val appliancePnc: String,
    val applianceElc: String,
    val sn: String,
    override val swVersion: String,
    override val otaState: FirmwareUpdateState,
    override val linkQualityIndicator: AirQuality,
    override val remoteControlState: LockState,
    override val waterHardness: Firmness,
    override val waterTankState: SteamTankState,
    override val waterTrayInsertionState: WaterTankImage,
    override val timeZoneDatabaseName: String?,
    val keyModel: String,
) : Appliance() {
    /** The top cavity, under the name the status texts read it by. */
    val top: OvenCavity get() = topCavity

    /** The lower cavity, under the name the status texts read it by. */
    val bottom: OvenCavity get() = lowerCavity

    /**
     * Returns a copy with only calneTec replaced and leaves the receiver unchanged, so callers
     * must keep the returned value.
     */
    override fun withCalneTec(calneTec: CalneTec?): Appliance {
        return copy(calneTec = calneTec)
    }

    /**
     * Uses the same copy pattern as withCalneTec, replacing only name.
     */
    override fun withName(name: String): Appliance {
        return copy(name = name)
    }

    /**
     * Maps UPPER to topCavity and BOTTOM to lowerCavity, and any other position throws
     * NoWhenBranchMatchedException instead of returning a default.
     */
    override fun cavity(position: CavityPosition): OvenCavity {
        return when (position) {
            CavityPosition.UPPER -> topCavity
            CavityPosition.BOTTOM -> lowerCavity
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
