package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics4.ExpandedViewAnalytics
import app.api.StringFormatter
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.appliance32.PingAppliance
import app.appliance32.SendCleaningCommand
import app.appliance32.WellbeingRvcState
import app.cleaning3.AltaRo
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateMapper
import app.overview.StatusOverride
import app.remote.RemoteSettingsState
import app.remote.RemoteSettingsViewModel
import app.summary.SummaryPosition
import app.text.TextKeys
import app.ui11.AppText
import app.ui11.coreState
import app.ui11.wellbeingRvcState
import app.water.model.ZoneMap
import app.wellbeing.HistoryEntry
import app.wellbeing.Robot
import app.wellbeing.reducer.State
import app.websocket.ApplianceListState
import theme.AppTheme
import wellbeing.CleaningState
import wellbeing.Command
import wellbeing.EnableState
import wellbeing.PlaybackCommand
import wellbeing.RobotAlert
import wellbeing.RvcStatus
import wellbeing.WellbeingStateBase

// What RobotScreens2.kt (the robot cleaner's expanded view) reads of the store, the view models and
// the robot's session under the names it gives them.

/** The area the running session has cleaned (m²). */
val AltaRo.area: Double?
    get() = areaCovered

/** How long the running session has cleaned (seconds). */
val AltaRo.duration: Long?
    get() = cleaningDuration

/** The text key of [RobotAlert]'s heading (a placeholder key: the alert's name). */
val RobotAlert.message: TextKey
    get() = TextKeys.of("$name.message")

/** The text key of [RobotAlert]'s explanation (a placeholder key: the alert's name). */
val RobotAlert.description: TextKey
    get() = TextKeys.of("$name.description")

/** Whether help is offered for the alert: for every alert the robot names. */
val RobotAlert.hasHelp: Boolean
    get() = this != RobotAlert.Unknown

/** Whether the robot cleans, returns or is paused in a session (not charging, sleeping or idle). */
fun RobotStateMapper.Companion.isCleaning(state: CleaningState): Boolean = when (state) {
    CleaningState.Cleaning, CleaningState.PausedCleaning, CleaningState.SpotCleaning, CleaningState.PausedSpotCleaning,
    CleaningState.Return, CleaningState.PausedReturn, CleaningState.ReturnForPitstop, CleaningState.PausedReturnForPitstop,
    CleaningState.Pitstop -> true
    else -> false
}

/** Whether the robot's commands respond ([RobotStateMapper.computeEnablement]). */
fun RobotStateMapper.Companion.enableState(state: RvcStatus, errors: List<RobotAlert>?): EnableState =
    RobotStateMapper.computeEnablement(state, errors)

/** The commands the robot offers now ([RobotStateMapper.getAvailableActions]). */
fun RobotStateMapper.Companion.availableCommands(state: RvcStatus, cleaningState: CleaningState, errors: List<RobotAlert>?): List<Command> =
    RobotStateMapper.getAvailableActions(state, cleaningState, errors)

/** Whether [robot] is in error: its status says so or it reports an alert. */
internal fun RobotDisplayHelper.Companion.isInErrorState(robot: Robot): Boolean =
    robot.state == RvcStatus.Error || robot.cleaningState == CleaningState.Error || !robot.errors.isNullOrEmpty()

/** Whether [robot] can be controlled from the app: it is reachable ([readOnly] forbids it). */
internal fun RobotDisplayHelper.canControl(robot: Robot, readOnly: Boolean): Boolean =
    !readOnly && robot.state != RvcStatus.Unavailable && robot.connectionState == ConnectionState.Connected

/** The status card's override: none (the card shows the robot's own status). */
internal fun RobotDisplayHelper.statusOverride(robot: Robot, rvcState: WellbeingRvcState): StatusOverride? = null

/** Whether a cleaning command is on its way to the robot. */
val WellbeingRvcState.isCommandPending: Boolean
    get() = isProcessingCleaningCommand

/** Whether the session timeline shows its progress. */
val WellbeingRvcState.timelineExpanded: Boolean
    get() = showTimelineProgress

/**
 * The appliances the home screen lists, and what the landing screen reads beside them: the
 * connection to the cloud ([network]), the signed-in user ([user]) and the account ([account]).
 */
class HomeAppliances(
    val appliances: ApplianceListState,
    val network: HomeNetwork = HomeNetwork(null),
    val user: HomeUser = HomeUser(null),
    val account: HomeAccount = HomeAccount(false, null),
)

/** What the robot's expanded view reads of its maps and history: whether they load, whether to open the overview. */
data class RobotMapSettings(val isHistoryLoading: Boolean, val isMapsLoading: Boolean, val showOverview: Boolean)

val State.home: HomeAppliances
    get() {
        val store = this as app.care.debugmenu.AppState
        return HomeAppliances(
            coreState.applianceListState,
            HomeNetwork(
                if (store.coreState.appCoreState.serviceUnavailable) services.ConnectivityStatus.InternetOKCloudCrucialUnavailable else null
            ),
            HomeUser(store.coreState.authState.userIsGuest),
            HomeAccount(store.coreState.accountState.loadProgress, store.coreState.accountState.userId),
        )
    }

val State.rvcState: WellbeingRvcState
    get() = wellbeingRvcState

val State.mapSettings: RobotMapSettings
    get() = RobotMapSettings(
        isHistoryLoading = wellbeingRvcState.isHistoryDataLoading,
        isMapsLoading = wellbeingRvcState.isAltaRoDataLoading,
        showOverview = false,
    )

/** The favorites a command to [robot] goes with: the app state keeps none for a robot. */
fun ApplianceListState.favoritesFor(robot: Robot, settings: RemoteSettingsState): List<*> = emptyList<Any>()

/** Asks the store for the robot's current state. */
fun ActionViewModel.refresh(state: WellbeingStateBase) = dispatch(PingAppliance(state))

/** A saved map of a robot the user has opened. */
data class SetMapAsRead(val applianceId: String, val mapId: String)

fun ActionViewModel.setMapAsRead(robot: Robot, map: ZoneMap) = dispatch(SetMapAsRead(robot.id, map.id))

/** Opens the help of the robot's status (the FAQ). */
fun ActionViewModel.openHelp(statusOverride: StatusOverride?, robot: Robot, onOpenFaq: () -> Unit, firstError: RobotAlert?) {
    onOpenFaq()
}

/** Sends [command] (start, resume, pause, cancel) to the robot [applianceId]. */
fun ActionViewModel.sendCommand(applianceId: String, command: Command, favorites: List<*>) {
    val playback = when (command) {
        Command.Start, Command.Resume -> PlaybackCommand.Play
        Command.Pause -> PlaybackCommand.Pause
        Command.Cancel -> PlaybackCommand.Cancel
    }
    dispatch(SendCleaningCommand(applianceId, playback, command, favorites))
}

/** The expanded view comes back: the robot's state is asked for again. */
fun ActionViewModel.onLifecycleEvent(robot: Robot, settingsState: RemoteSettingsState, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) dispatch(PingAppliance(robot))
}

private fun ExpandedViewAnalytics.tap(name: String): AnalyticsEvent =
    AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", mapOf(name to " "))

/** The expanded view's screen name. */
fun ExpandedViewAnalytics.expandedViewScreen(): String = "ExpandedView.Main.[applianceCode]"
fun ExpandedViewAnalytics.tabSelected(tabId: String): AnalyticsEvent = tap("tab_$tabId")
fun ExpandedViewAnalytics.mapsHeaderClicked(): AnalyticsEvent = buildMapNavBarEvent()
fun ExpandedViewAnalytics.mapClicked(): AnalyticsEvent = tap("map_tap")
fun ExpandedViewAnalytics.historyHeaderClicked(): AnalyticsEvent = buildHistoryNavTapEvent()
fun ExpandedViewAnalytics.historyEntryClicked(): AnalyticsEvent = buildHistoryNavBarEvent()
fun ExpandedViewAnalytics.faqOpened(): AnalyticsEvent = tap("faq")

fun NavController.navigateToMaps(applianceId: String) = navigate("rvcMapsViewRoute/$applianceId")
fun NavController.navigateToMap(applianceId: String, mapId: String) = navigate("rvcMapViewRoute/$applianceId/$mapId")
fun NavController.navigateToHistory(applianceId: String) = navigate("rvcHistoryViewRoute/$applianceId")
fun NavController.navigateToHistoryEntry(applianceId: String, entry: HistoryEntry) =
    navigate("rvcHistoryEntryViewRoute/$applianceId/${entry.id}")

/** Hands each message of [viewModel] (with its action label) to [onMessage]. */
@Composable
fun CollectRemoteSettingsEvents(viewModel: RemoteSettingsViewModel, onMessage: suspend (String, String?) -> Unit) {
    val handler = rememberUpdatedState(onMessage)
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { (message, action) -> handler.value(message, action) }
    }
}

/** The robot's power settings: one row per setting, the chosen one marked, arrows to step through them. */
@Composable
fun RemoteSettingsList(
    items: List<String>,
    enabled: Boolean,
    selectedIndex: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onItemSelected: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimensions.screenPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onPrevious, enabled = enabled && selectedIndex > 0) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
            }
            AppText(text = items.getOrNull(selectedIndex).orEmpty(), style = AppTheme.typography.bodyMedium)
            IconButton(onClick = onNext, enabled = enabled && selectedIndex < items.size - 1) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
        items.forEachIndexed { index, item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = index == selectedIndex, onClick = { onItemSelected(index) }, enabled = enabled)
                AppText(text = item, style = AppTheme.typography.bodyMedium)
            }
        }
    }
}

/** The texts of a cleaning session's card: cleaned area, length and start time. */
data class CleaningSummary(val area: String, val duration: String, val startTime: String)

fun buildCleaningSummary(area: String, duration: String, startTime: String, formatter: StringFormatter): CleaningSummary =
    CleaningSummary(area, duration, startTime)

/** The card of the running session: its area, length and start time, each under its heading. */
@Composable
fun CleaningSummaryCard(modifier: Modifier = Modifier, position: SummaryPosition, icon: Int?, summary: CleaningSummary) {
    val formatter = StringFormatter()
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        if (icon != null && icon != 0) Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        listOf(
            "Remote_Area_Title" to summary.area,
            "Remote_Duration_Title" to summary.duration,
            "Remote_StartTime_Title" to summary.startTime,
        ).forEach { (key, value) ->
            Column {
                AppText(text = formatter.text(key), style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                AppText(text = value, style = AppTheme.typography.bodyMedium)
            }
        }
    }
}

/** What happened in the running session, one line per event; [showProgress] adds a progress mark while it loads. */
@Composable
fun CleaningTimeline(entries: List<HistoryEntry>, showProgress: Boolean) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall)) {
        if (showProgress) CircularProgressIndicator()
        entries.forEach { entry ->
            Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall)) {
                AppText(text = entry.date, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                AppText(text = entry.title, style = AppTheme.typography.bodyMedium)
            }
        }
    }
}

/** Hands every lifecycle event of the screen's owner to [onEvent] while the screen is shown. */
@Composable
fun LifecycleEventHandler(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val handler = rememberUpdatedState(onEvent)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event -> handler.value(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** The camera library's log, as the image rotation helper writes to it (android.util.Log). */
object CameraLog {
    fun isLoggable(level: Int, tag: String): Boolean = android.util.Log.isLoggable(tag, level)

    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}

/** The setup state with other appliances being provisioned (the name the setup helpers give [app.setup2.ApplianceState.appliances]). */
fun app.setup2.ApplianceState.copy(provisioning: app.model4.ProvisioningAppliances): app.setup2.ApplianceState =
    copy(appliances = provisioning)

/** A step's place in the setup: [index] steps lie behind it (0 for the first). */
data class SetupStepPosition(val index: Int)

/** Where the setup stands in its steps: the [current] one. */
data class SetupStepsProgress(val current: SetupStepPosition)

/** Where the setup stands: the current step's place, counted by the screens the setup has passed. */
val app.setup2.ApplianceState.progress: SetupStepsProgress
    get() = SetupStepsProgress(SetupStepPosition(screenFlow.previousStates.size))
