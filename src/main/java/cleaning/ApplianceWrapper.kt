package cleaning

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime
import kotlin.math.roundToInt
import app.screens2.robotState
import app.screens2.name
import app.screens2.supportsMaps
import wellbeing.ApplianceMode
import wellbeing.Instruction
import wellbeing.RvcVariant
import wellbeing.WellbeingCapabilities

/**
 * A robot cleaner of the user's account with the state it reports: the appliance's identity and
 * connection, its firmware, battery, cleaning and charging state, its mode and last event, and its
 * cleaning settings. Built from a cloud entity and merged with property updates (see
 * app.ac.EntityConverter, whose positional call gives the order of the first 34 values); the
 * values after them are kept by the screens and commands that change them through [copy].
 */
data class ApplianceWrapper(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    val variant: RvcVariant,
    /** The map layout of the robot (origin and layout); its type is the robot map's settings. */
    val mapSettings: Any?,
    val capabilities: WellbeingCapabilities?,
    /** Firmware upgrade state. */
    val upgradeState: Placement,
    /** The upgrade states the appliance type supports, where known. */
    val upgradeStates: List<Placement>?,
    val optionalFeatureEnabled: Boolean?,
    val vacuumMode: VacuumMode,
    val cleaningMode: MopMode,
    val firmwareVersion: String,
    val serialNumber: String,
    val repetition: CleaningRepetition,
    val cleaningStatus: CleaningStatus,
    /** State of the robot's network unit. */
    val niuStatus: Direction,
    val batteryLevel: Int?,
    val whereToClean: CleaningScope,
    val features: List<Any>,
    val lockEnabled: Boolean?,
    val alignment: Alignment,
    val fanSpeed: Int?,
    val cleanedArea: Double?,
    val instruction: Instruction?,
    val applianceMode: ApplianceMode?,
    val lastEventName: String?,
    val lastEventTime: LocalDateTime?,
    val sessionActive: Boolean?,
    val chargingStatus: Stretch,
    val cleaningSettings: CleaningSettings?,
    val language: String?,
    /** Voice volume of the robot (muted or not). */
    val fit: Fit? = null,
    val hasFlag: Boolean? = null,
    /** Whether a mop is attached; null when the robot does not say. */
    val mopAttached: Boolean? = null,
    /** State of the robot's station (dustbin, mop washing and drying). */
    val selfCleanState: SelfCleanState? = null,
    /** The robot's cleaning history (lifetime totals and past cleanings) once it is loaded; null before. */
    val history: wellbeing.Identifier? = null,
    /** The robot's map as last loaded (app.appliance32.SetMidasMode); null before. */
    val mapDetails: device.RobotMapDetails? = null,
    /** Whether a Midas robot's running session is being followed (app.appliance32.ApplianceStateRefresh). */
    val selected: Boolean = false,
    /** The start time (ISO-8601) of the robot's running or last session, where known. */
    val value: String? = null,
    /** The robot's last cleaning session, once its sessions are loaded. */
    val lastSession: sessions.RvcCleaningSession? = null,
) : wellbeing.WellbeingStateBase(), wellbeing.WellbeingRvc, app.robot.RobotAppliance, RobotCleaner {

    /** The appliance's id, under the name commands give it (a field for Java callers too). */
    @JvmField
    val applianceId: String = id

    fun getApplianceId(): String = applianceId

    /** The appliance's id, under the name the history requests give it. */
    val wrapperId: String get() = id

    val applianceType: ApplianceType get() = type

    /** The privacy part of the settings (AI and dirt recognition). */
    val privacy: CleaningSettings? get() = cleaningSettings

    val voiceVolume: Fit? get() = fit

    val soundSetting: Fit? get() = fit

    /**
     * Its loaded history (app.appliance32 historyLoaded) as the robot's history screen (app.ui10.ScreenComposables.HistoryScreen)
     * reads it: the lifetime area and cleaning time, and each cleaning as a session (its start, its area); none while not loaded.
     */
    override fun cleaningHistory(): CleaningHistory? = history?.let { loaded ->
        CleaningHistory(
            sessions = loaded.history.map { AltaRo(it.getStartTime(), it.getTimeUnit(), it.getAmount().roundToInt()) },
            area = loaded.area.roundToInt(),
            duration = loaded.duration,
        )
    }

    // A robot is a wellbeing appliance (wellbeing.WellbeingStateBase): its status is the one its
    // status card shows (app.screens2 robotState); its settings are its loaded history (what the
    // all-cleanings list, app.ui10 CleaningHistoryList, reads); it keeps no schedule or duration.
    override fun getEnabled(): Boolean? = null
    override fun getSettings(): wellbeing.Identifier? = history
    override fun getSchedule(): map.MapState? = null
    override fun getDuration(): kotlinx.datetime.TimeZone? = null
    override fun getCommand(): wellbeing.RvcStatus = state

    /** The robot's status (wellbeing.WellbeingRvc), by the name of the status its card shows. */
    override val state: wellbeing.RvcStatus
        get() = when (robotState) {
            app.robot.model.RobotState.PausedCleaning, app.robot.model.RobotState.PausedSpotCleaning,
            app.robot.model.RobotState.PausedReturn, app.robot.model.RobotState.PausedReturnForPitstop -> wellbeing.RvcStatus.Paused
            app.robot.model.RobotState.ReturnForPitstop -> wellbeing.RvcStatus.ReturnforPitstop
            else -> wellbeing.RvcStatus.entries.firstOrNull { it.name == robotState.name } ?: wellbeing.RvcStatus.Unknown
        }

    /** The robot's maps with cleaning zones: none are kept in this model. */
    override val zalbeLioWithCleanZones: List<rvcdata.CleanZoneMap>? get() = null

    /** The actions the robot offers: none are kept in this model. */
    override val actions: List<wellbeing.RvcAction>? get() = null

    /**
     * The robot's model as its maps screen reads it (app.robot.RobotAppliance): a robot of a type whose
     * map its screen draws (app.screens2 supportsMaps) is of the current generation.
     */
    override val modelInfo: app.robot.RobotModelInfo?
        get() = app.robot.RobotModelInfo(type.supportsMaps())

    /**
     * The robot's maps as its maps screen lists them (app.robot.RobotAppliance): its map groups
     * ([lorlaTor]) by the name the robot's screen lists them under; the active one is the one the robot
     * says it uses, or the map last loaded ([mapDetails]). None where the robot holds no map groups.
     */
    override val maps: List<app.robot.maps.RobotMap>?
        get() = lorlaTor?.groups?.map { group ->
            app.robot.maps.RobotMap(group.name, group.isCurrent || (group.id != null && group.id.toString() == mapDetails?.mapId))
        }
}
