/*
 * Models an oven with exactly one cavity as an immutable Appliance, holding identity, connection,
 * firmware update, link quality, remote control, water system and display light properties.
 * Changes go through copy-based methods that return a new instance and leave the original
 * untouched. Every cavity lookup resolves to the single stored cavity, and that cavity's position
 * also serves as the cavity mode.
 */
package appliance.oven

import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime as DateTimeValue
import ota.Ota3LastResult
import ota.Ota3State
import appliance.oven.DisplayLightLevel as DisplayLight
import appliance.oven.AirQuality as LinkQualityIndicator
import appliance.oven.LockState as RemoteControlState
import appliance.oven.Firmness as WaterHardness
import appliance.oven.SteamTankState as WaterTankState
import appliance.oven.WaterTankImage as WaterTrayInsertionState
import appliance.oven.OvenCavity as Cavity
import app.oven.entity.OvenAlert as ApplianceError

/**
 * When omitted, isOwner defaults to false, icon to "oven_placeholder", the display light, water
 * tank and tray insertion states to UNKNOWN, and the time zone name to null.
 */
data class SingleOven(
    val cavity: Cavity,
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean = false,
    override val icon: String = "oven_placeholder",
    override val displayLight: DisplayLight = DisplayLight.UNKNOWN,
    override val errors: List<ApplianceError>,
    val appliancePnc: String,
    val applianceElc: String,
    val sn: String,
    override val swVersion: String,

    override val otaState: FirmwareUpdateState,
    val ota3State: Ota3State,
    val ota3LastResult: Ota3LastResult,
    override val linkQualityIndicator: LinkQualityIndicator,
    override val remoteControlState: RemoteControlState,
    override val waterHardness: WaterHardness,
    override val waterTankState: WaterTankState = WaterTankState.UNKNOWN,
    override val waterTrayInsertionState: WaterTrayInsertionState = WaterTrayInsertionState.UNKNOWN,
    override val timeZoneDatabaseName: String? = null,
    val keyModel: String = "",
) : Appliance() {
    /**
     * Returns a copy with only calneTec replaced; passing null clears it while all other
     * fields are kept.
     */
    override fun withCalneTec(calneTec: CalneTec?): Appliance = copy(calneTec = calneTec)

    /**
     * Returns a copy with only the name replaced; all other fields carry over unchanged.
     */
    override fun withName(name: String): Appliance = copy(name = name)

    // A single oven has only one cavity, so every position maps to it.
    override fun cavity(position: CavityPosition): Cavity = cavity

    /**
     * Recomputed on each read from the stored cavity's position, so it always matches the cavity
     * given at construction.
     */
    override val cavityMode: CavityPosition get() = cavity.position
}
