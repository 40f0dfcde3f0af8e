package app.result

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.capability.Availability
import app.connectivity2.LabelResolver
import cleaning.CleaningStatus
import cleaning.CleaningType
import cleaning.Corner
import cleaning.DockType
import cleaning.MopMode
import cleaning.MopRoute
import cleaning.ProbeParameterKey
import cleaning.Spacing
import kotlinx.coroutines.flow.StateFlow
import model.RobotMapEntry
import wellbeing.Visibility

/**
 * The robot cleaner's store in the shape the cleaning screen (app.cleaning.ui.CleaningScreenContent)
 * reads it (the build's RvcApplianceController is the program's rule engine):
 * the [robot], the app state it reads its options from ([appStateStore]), its texts, settings and
 * zones, and the rules over its status.
 */
class RvcApplianceController3(
    val robot: RvcRobot,
    val appStateStore: StateFlow<RvcAppStateHolder>,
    val labelResolver: LabelResolver,
    val robotSettings: RvcCleaningSettings? = null,
    val zones: List<RvcZone> = emptyList(),
    val zoneSelection: Set<String> = emptySet(),
    private val smartMop: Boolean = false,
    private val mopOff: Boolean = false,
) {
    val statusHelper: RvcStatusRules = RvcStatusRules()
    val displayHelper: RvcDisplayRules = RvcDisplayRules()

    /** Whether the robot mops along the smart route. */
    fun supportsSmartMop(): Boolean = smartMop

    /** Whether the robot's mop modes include Off. */
    fun hasMopOffOption(): Boolean = mopOff
}

/** A robot cleaner as the cleaning screen shows it. */
data class RvcRobot(
    val status: CleaningStatus = CleaningStatus.NotSet,
    val capabilities: RvcCapabilities? = null,
    val cleaningType: CleaningType = CleaningType.NotSet,
    val applianceType: ApplianceType? = null,
    val availability: Availability = Availability.Available,
    val moppingMode: MopMode = MopMode.NotSet,
    val activeMap: RobotMapEntry? = null,
    val dockStatus: RvcDockStatus? = null,
    val cleaningSettings: RvcCleaningSettings? = null,
    /** How far the running cleaning is, from 0 to 1; null while none runs. */
    val progress: Float? = null,
)

/** The capabilities a robot cleaner reports, by key. */
class RvcCapabilities(private val values: Map<ProbeParameterKey, Any?> = emptyMap()) {
    /** The value of [key]; null when the robot does not report it. */
    fun getValue(key: ProbeParameterKey): Any? = values[key]

    fun getOrNull(key: ProbeParameterKey): Any? = values[key]
}

/** The robot's dock: its kind, whether the robot is on it, and whether its dust bag is full. */
data class RvcDockStatus(val dockType: DockType? = null, val isConnected: Boolean = false, val isFull: Boolean = false)

/** The robot's cleaning settings: mop route, spacing of its lanes, and its corner cleaning. */
data class RvcCleaningSettings(
    val mopRoute: MopRoute = MopRoute.NotSet,
    val spacing: Spacing = Spacing.NotSet,
    val corner: Corner? = null,
    val cornerEnabled: Boolean? = null,
)

/** A cleaning zone of the robot's map. */
data class RvcZone(val id: String, val name: String)

/** Holds the robot's app state; [currentState] is its snapshot. */
class RvcAppStateHolder(private val state: RvcAppState) {
    fun currentState(): RvcAppState = state
}

/** The robot's app state: its cleaning power, feature switches and developer options. */
data class RvcAppState(
    val cleaningConfig: RvcCleaningConfig = RvcCleaningConfig(),
    val features: RvcFeatures = RvcFeatures(),
    val developerOptions: RvcDeveloperOptions = RvcDeveloperOptions(),
)

/** The cleaning power level chosen (0 while none is). */
data class RvcCleaningConfig(val level: Int = 0)

/** The robot features switched on: the map features. */
data class RvcFeatures(val mapFeatures: RvcFeatureSwitch = RvcFeatureSwitch())

/** One feature switch. */
data class RvcFeatureSwitch(val enabled: Boolean = false)

/** The developer options: show every option. */
data class RvcDeveloperOptions(val showAll: Boolean = false)

/** The rules over a robot cleaner's status that the cleaning screen applies. */
class RvcStatusRules {
    /** Restricted robots take no commands. */
    fun isRestricted(availability: Availability): Boolean = availability == Availability.Restricted

    /** Capabilities are shown once the robot has reported them. */
    fun capabilityVisibility(capabilities: RvcCapabilities?): Visibility =
        if (capabilities != null) Visibility.Visible else Visibility.Invisible

    /** The start action is on while the robot is reachable and not restricted. */
    fun isActionEnabled(robot: RvcRobot, restricted: Boolean, level: Int): Boolean =
        !restricted && robot.availability == Availability.Available

    /** How far the robot's cleaning is, from 0 to 1; null while none runs. */
    fun cleaningProgress(robot: RvcRobot): Float? = robot.progress

    /** The label key of the corner setting: the corner's name, Off while corner cleaning is off. */
    fun cornerLabelKey(cornerEnabled: Boolean?, corner: Corner?, withDefault: Boolean): TextKey =
        Keys.key(if (cornerEnabled == false) "Off" else corner?.name ?: "NotSet")
}

/** Whether a robot cleaner can be controlled from the app. */
class RvcDisplayRules {
    /** Controllable while available; [strict] is not read. */
    fun isControllable(robot: RvcRobot, strict: Boolean): Boolean = robot.availability == Availability.Available
}
