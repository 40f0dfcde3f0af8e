package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import account.model.AreaUnit
import app.account2.AccountState
import app.api.TextKey
import app.api.textKey
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState as ApplianceConnectionState
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.localized
import app.core.Translator
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateRepository
import app.dalvolia.VacuumStatusHelper
import app.device.UnitConverter
import app.map.cleaning.LiveMapData
import app.robot.model.CleaningHistoryEntry
import app.robot.model.LabelSource
import app.robot.model.RemoteControlState
import app.robot.model.RobotState
import app.settings.commands.AppStorageState
import app.storage2.AppStorage
import app.storage2.AppStorageData
import app.ui.components.CardPosition
import app.websocket.ApplianceListState
import app.wellbeing.reducer.State
import cleaning.ApplianceWrapper
import cleaning.CleaningStatus
import cleaning.RobotMapGroup
import cleaning.Spacing
import cleaning.Stretch
import cleaning.lorlaTor
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import wellbeing.Command
import wellbeing.Instruction
import wellbeing.RvcStatus

// What RobotScreens.kt reads of the robot under the names it gives it.

/** The robot's product id (PNC): the appliance's id. */
val ApplianceWrapper.pncId: String
    get() = id

/**
 * What the robot is doing, as its status card shows it: unreachable or updating robots first, then
 * its reported cleaning status (idle robots sleep, or charge while on power).
 */
val ApplianceWrapper.robotState: RobotState
    get() = when {
        connectionState == ApplianceConnectionState.Disconnected -> RobotState.Unavailable
        connectionState == ApplianceConnectionState.Updating -> RobotState.FirmwareUpgrade
        connectionState == ApplianceConnectionState.Connecting -> RobotState.WaitingForConnectionAfterOnboarding
        else -> when (cleaningStatus) {
            CleaningStatus.Started, CleaningStatus.InProgress, CleaningStatus.Vacuuming,
            CleaningStatus.Mopping, CleaningStatus.VacuumAndMopping -> RobotState.Cleaning
            CleaningStatus.Paused -> RobotState.Paused
            CleaningStatus.PitStop -> RobotState.Pitstop
            CleaningStatus.StationAction -> RobotState.StationAction
            CleaningStatus.GoingHome -> RobotState.Return
            CleaningStatus.Sleeping -> RobotState.Sleeping
            CleaningStatus.Idle ->
                if (chargingStatus == Stretch.NotSet) RobotState.Sleeping else RobotState.Charging
            CleaningStatus.NotSet -> RobotState.Unknown
        }
    }

/** Whether the robot's screen has a maps section: the types whose map the status card draws. */
fun ApplianceType.supportsMaps(): Boolean =
    this == ApplianceType.WellbeingFuji || this == ApplianceType.WellbeingPureI9 || this == ApplianceType.WellbeingCybele

/** What the robot is doing now, as the status card reads it: its reported cleaning status. */
val ApplianceWrapper.activity: CleaningStatus
    get() = cleaningStatus

/** The robot's connection: its cloud connection state and the network it is on (the robot names none). */
data class RobotConnectivity(val type: ApplianceConnectionState, val networkName: String?)

val ApplianceWrapper.connectivity: RobotConnectivity?
    get() = RobotConnectivity(connectionState, null)

/** A label of the status card: its [text] and whether it speaks of the cloud ([LabelSource.Remote]) or the home network. */
data class RobotConnectionLabel(val source: LabelSource, val text: String)

/**
 * The connection label of a robot of [type]: a connected robot is reached through the cloud (the
 * network's name, where known, as its text); any other robot only on its home network.
 */
internal fun RobotDisplayHelper.Companion.connectionLabel(
    type: ApplianceType,
    connection: ApplianceConnectionState?,
    networkName: String?,
): RobotConnectionLabel =
    RobotConnectionLabel(
        if (connection == ApplianceConnectionState.Connected) LabelSource.Remote else LabelSource.Local,
        networkName.orEmpty(),
    )

/** The robot's icon (a drawable's name, the robot drawing of the resources) and its description (the model). */
internal fun RobotDisplayHelper.Companion.robotIcon(model: String?): Pair<String, String> =
    Pair("rfg_big_map_robot", model.orEmpty())

/** The help topic of the robot's status: the state's name. */
internal fun RobotDisplayHelper.Companion.supportTopic(state: RobotState, error: RobotError?): String? =
    state.name

/**
 * What the robot asks the user to act on: its instruction ([RobotStateRepository.hasError]). Its
 * texts are the placeholder keys RobotError.message and RobotError.description;
 * every instruction counts as critical.
 */
data class RobotError(val instruction: Instruction) {
    val message: TextKey get() = textKey("RobotError.message")
    val description: TextKey get() = textKey("RobotError.description")

    fun isCritical(): Boolean = true
}

val ApplianceWrapper.error: RobotError?
    get() = instruction?.takeIf { RobotStateRepository.hasError(this) }?.let { RobotError(it) }

/** What the robot's station does: whether it empties the dust bin ([type]) and its mop phase ([status]). */
data class RobotStationAction(val type: Boolean?, val status: Spacing?)

val ApplianceWrapper.stationAction: RobotStationAction?
    get() = selfCleanState?.let { RobotStationAction(it.dustbinFull, it.stationStatus) }

/** The title of the station's action ([VacuumStatusHelper.getStatusText]). */
fun VacuumStatusHelper.Companion.stationActionTitle(collectingDust: Boolean?, phase: Spacing?, checked: Boolean): TextKey? =
    getStatusText(collectingDust, phase, checked)

/** The robot's maps (its map groups) and its live map; the robot reports no do-not-disturb or room selection. */
data class RobotMapInfo(
    val maps: List<RobotMapGroup>,
    val liveMap: LiveMapData?,
    val doNotDisturb: Boolean = false,
    val isRoomClean: Boolean = false,
)

/** The name a map is listed under: the name the robot keeps it under, else its number on the robot. */
val RobotMapGroup.name: String
    get() = title ?: id?.toString().orEmpty()

/** The robot's live map: its map layout where it holds one in that form. */
val ApplianceWrapper.liveMap: LiveMapData?
    get() = mapSettings as? LiveMapData

val ApplianceWrapper.mapInfo: RobotMapInfo?
    get() = RobotMapInfo(lorlaTor?.groups.orEmpty(), liveMap)

/** The robot's cleaning history as its screen lists it. */
data class RobotCleaningHistory(val entries: List<CleaningHistoryEntry>)

/**
 * The robot's cleaning history as loaded from the cloud (ApplianceWrapper.history, none before its
 * load): each past cleaning by its start, titled by the area cleaned, with its date and length.
 */
val ApplianceWrapper.cleaningHistory: RobotCleaningHistory?
    get() = history?.let { loaded -> RobotCleaningHistory(loaded.entries.map { RobotHistoryEntry(it, timeZone) }) }

/** One past cleaning ([cleaning]) as the robot's screen lists it. */
class RobotHistoryEntry(val cleaning: wellbeing.WellbeingTimeText, private val zone: TimeZone) : CleaningHistoryEntry {
    override val timestamp: kotlinx.datetime.Instant get() = cleaning.getStartTime()
    override val title: String get() = runCatching { cleaning.formattedAmount }.getOrElse { cleaning.getAmount().toString() }
    override val dateLabel: String
        get() = runCatching { cleaning.startTimeText }.getOrElse { timestamp.toLocalDateTime(zone).toString().replace('T', ' ') }
    override val durationLabel: String get() = runCatching { cleaning.durationText }.getOrElse { cleaning.getDurationSeconds().toString() }
}

/** How long the last cleaning took (minutes); the robot's reported state does not say. */
val ApplianceWrapper.cleaningDurationMinutes: Int?
    get() = null

/** The time zone the robot's times are shown in: the phone's. */
val ApplianceWrapper.timeZone: TimeZone
    get() = TimeZone.currentSystemDefault()

/** When the robot last cleaned: the time of its last reported event. */
val ApplianceWrapper.lastCleaningTime: LocalDateTime?
    get() = lastEventTime

/** The texts that the status helper formats with. */
val VacuumStatusHelper.translator: LabelResolver
    get() = device

/** Areas in the user's unit: [roundArea] gives the shown number, [areaUnit] the unit. */
class RobotUnitFormatter(private val converter: UnitConverter) {
    fun roundArea(area: Double): Int =
        if (converter.areaUnit == AreaUnit.SquareMeter) Math.round(area).toInt() else converter.toSquareFeet(area)

    fun areaUnit(): AreaUnit = converter.areaUnit
}

val VacuumStatusHelper.unitFormatter: RobotUnitFormatter
    get() = RobotUnitFormatter(store)

/** The robot's status as its commands are chosen from it (the state of the same name). */
private fun RobotState.toRvcStatus(): RvcStatus = when (this) {
    RobotState.PausedCleaning, RobotState.PausedSpotCleaning, RobotState.PausedReturn,
    RobotState.PausedReturnForPitstop -> RvcStatus.Paused
    RobotState.ReturnForPitstop -> RvcStatus.ReturnforPitstop
    else -> RvcStatus.entries.firstOrNull { it.name == name } ?: RvcStatus.Unknown
}

/** The commands the robot offers in [state] ([VacuumStatusHelper.getAvailableActions]). */
fun VacuumStatusHelper.Companion.availableCommands(state: RobotState, error: RobotError?): List<Command> =
    getAvailableActions(state.toRvcStatus(), null)

/** Whether the robot is on a cleaning run (cleaning, paused, on its way back or at a pitstop). */
fun VacuumStatusHelper.Companion.isCleaning(state: RobotState): Boolean = when (state) {
    RobotState.Cleaning, RobotState.SpotCleaning, RobotState.Paused, RobotState.PausedCleaning,
    RobotState.PausedSpotCleaning, RobotState.PausedReturn, RobotState.PausedReturnForPitstop,
    RobotState.Return, RobotState.ReturnForPitstop, RobotState.Pitstop -> true
    else -> false
}

/** Whether the robot takes commands: while it can be reached. */
fun VacuumStatusHelper.Companion.remoteControlState(robot: ApplianceWrapper, allowPending: Boolean): RemoteControlState =
    if (RobotStateRepository().isReachable(robot, allowPending)) RemoteControlState.Enabled else RemoteControlState.Disabled

/** The appliances of the store: the [current] list. */
data class StoreAppliances(val current: ApplianceListState)

val State.appliances: StoreAppliances
    get() = StoreAppliances((this as AppState).coreState.applianceListState)

/** What the app keeps per robot (its stored flags, [AppStorageState]). */
val State.robotPreferences: AppStorageState
    get() = (this as AppState).appStorageState

/** Whether the robot's stored flags are still being fetched. */
fun AppStorageState.isOnboardingPending(pncId: String): Boolean = fetchingInProgress

/** The stored flags, per robot. */
val AppStorageState.flags: Map<String?, AppStorage>?
    get() = appStorages

/** The stored data of a robot that the first-time flows read. */
val AppStorage.onboarding: AppStorageData
    get() = appStorageData

/** Which first-time flows were shown (by key). */
val AppStorageData.shown: Map<String, Boolean>
    get() = keyValueBoolPairs

/** Whether the app is fetching what it stores per appliance. */
data class StoreSync(val isSyncing: Boolean)

val State.sync: StoreSync
    get() = StoreSync((this as AppState).appStorageState.fetchingInProgress)

/** The user's account settings (units, name ...). */
val State.userSettings: AccountState
    get() = (this as AppState).coreState.accountState

/** The rows of the cleaning summary card: each heading with its value. */
data class SummaryCardContent(val rows: List<Pair<String, String>>)

/** The cleaning summary: cleaned area, cleaning time and the last cleaning, under their headings. */
fun summaryCardContent(area: String, duration: String, lastCleaning: String, translator: Translator): SummaryCardContent =
    SummaryCardContent(
        listOf(
            translator.localized("Remote_Area_Title") to area,
            translator.localized("Remote_Duration_Title") to duration,
            translator.localized("Remote_StartTime_Title") to lastCleaning,
        )
    )

/** A card of headed values in a row, with an optional [icon]; [position] places it in a group of cards. */
@Composable
fun InfoCard(modifier: Modifier = Modifier, position: CardPosition, icon: Int?, content: SummaryCardContent) {
    Card(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            if (icon != null && icon != 0) Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
            content.rows.forEach { (title, value) ->
                Column {
                    Text(text = title, style = MaterialTheme.typography.labelSmall)
                    Text(text = value, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
