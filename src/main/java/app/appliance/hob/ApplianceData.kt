package app.appliance.hob

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.model.HobTarget
import appliance.HobProgram
import kotlinx.datetime.LocalDateTime

/**
 * A hob as the app keeps it: its ids, the product info, the connection, the run and lock states,
 * its two heating modules, its seven zones and what it reports of a linked hood. [progress] holds
 * the hob's name (the name its appliance data gives, else the appliance id the cloud gives), [id]
 * the id of its descriptor; [remainingTime] the date its settings carry (the appliance's creation
 * date for the app).
 */
data class ApplianceData(
    val progress: String,
    override val id: String,
    override val type: ApplianceType,
    val remainingTime: LocalDateTime,
    val progressStartDate: CalneTec?,
    val connectivityState: ConnectionState,
    val isApplianceOn: Boolean,
    val remainingTimeSource: String,
    val connectedAppliances: List<String>,
    val fanOverrideMode: String,
    val region: String,
    val currentProgram: String,
    val startedBy: AppInfo,
    val runState: RunState,
    val childLock: Boolean,
    val uiLockMode: Boolean,
    val alertState: RemoteControlMode,
    val volumeUnit: VolumeUnit,
    val module1: HobModule,
    val module2: HobModule,
    val programOptions: ProgramOptions,
    val cavityModeStatus: CavityMode,
    val zone1: HobZone,
    val zone2: HobZone,
    val zone3: HobZone,
    val zone4: HobZone,
    val zone5: HobZone,
    val zone6: HobZone,
    val zone7: HobZone,
    val partnerModules: List<HobModule>,
    val missingCommandError: Int,
    val isHobCadence: Boolean,
    val capabilitiesHubLabel: HoodType,
    val chefTileRegionMap: String,
    /** The names of the errors the hob reports (each ending in its error code, e.g. "..._E421"). */
    val errors: List<String> = emptyList(),
    /** The hob's programs, from its capabilities. */
    val capabilities: List<HobProgram> = emptyList(),
    /** Whether its capabilities include the hood's drying cycle. */
    val hasDryingCycle: Boolean = false,
    /** What the hob's hood control reaches (from its capabilities). */
    val hobTarget: HobTarget = HobTarget.NONE,
) : Appliance() {
    override val name: String get() = progress

    /** The user's access to the hob. */
    val access: Access get() = Access(isOwner)

    /** The user's access to an appliance: whether they own it. */
    class Access(private val owner: Boolean) {
        fun isOwner(): Boolean = owner
    }

    override val created: LocalDateTime get() = remainingTime

    override val calneTec: CalneTec? get() = progressStartDate

    override val connectionState: ConnectionState get() = connectivityState

    override fun applianceState(): Any? = runState
}
