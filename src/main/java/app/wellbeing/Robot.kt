package app.wellbeing

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.cleaning3.AltaRo
import app.home.product.SignalQuality
import app.water.model.ZoneMap
import kotlinx.datetime.LocalDateTime
import wellbeing.CleaningMode
import wellbeing.CleaningState
import wellbeing.ControlSource
import wellbeing.DustLevel
import wellbeing.RobotAlert
import wellbeing.RvcStatus

/**
 * A robot cleaner as its expanded view shows it: its status and cleaning state, the alerts it
 * reports, its battery, wifi signal and who controls it, the cleaning session that runs
 * ([altaRo]), its cleaning history, its maps and the live map of the session.
 */
data class Robot(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    val state: RvcStatus = RvcStatus.Unknown,
    val cleaningState: CleaningState = CleaningState.NotSet,
    val errors: List<RobotAlert>? = null,
    val battery: DustLevel = DustLevel.NotSet,
    val signalStrength: SignalQuality = SignalQuality.None,
    /** Who controls the robot now (the app or the robot's own buttons), where it says. */
    val controlMode: ControlSource? = null,
    val connection: RobotConnection? = null,
    val powerMode: CleaningMode = CleaningMode.NotSet,
    /** The cleaning session that runs, null between sessions. */
    val altaRo: AltaRo? = null,
    val history: RobotHistory? = null,
    val maps: List<ZoneMap>? = null,
    /** What happened in the running session, newest last. */
    val timeline: List<HistoryEntry> = emptyList(),
    /** The live map of the running session. */
    val mapData: maps.MapData? = null,
    /** What the robot reports it can do, where it says. */
    val capabilities: RobotCapabilities? = null,
) : Appliance()

/** Through what the robot is controlled: its [source] and the name of that source (a phone, a voice assistant). */
data class RobotConnection(val source: ControlSource? = null, val sourceName: String? = null)

/** The robot's past cleaning sessions. */
data class RobotHistory(val entries: List<HistoryEntry> = emptyList())

/**
 * One cleaning session (or session event) as the history lists it: when it was ([timestamp], for
 * sorting), its title and the texts of its date, length and cleaned area.
 */
data class HistoryEntry(
    val id: String = "",
    val timestamp: Long = 0L,
    val title: String = "",
    val date: String = "",
    val duration: String = "",
    val area: String = "",
)
