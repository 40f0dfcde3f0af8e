/*
 * Builds the expanded control screen for a robot vacuum in Jetpack Compose, and adds small
 * setup-state, geometry and camera-rotation helpers. RobotExpandedScreen reads the appliance list,
 * robot status and map settings from the action view model's store and finds the robot by id,
 * going home if it is missing. It then lays out the status hero card, remote settings, map and
 * timeline tabs, the last-session summary, history and maps, with command buttons in the bottom
 * bar. User actions go back through ActionViewModel and RemoteSettingsViewModel, while the screen
 * itself holds only local UI state: hero visibility, selected tab and scroll position. The
 * overloads near the end take a wellbeing.ListItemState and either wrap it in a Robot or draw
 * plain text.
 */
@file:JvmName("RobotScreens2")
package app.screens2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateMapper
import app.analytics4.ExpandedViewAnalytics
import app.analytics.AnalyticsTracker
import app.api.Logger
import app.connectivity2.ResourceStrings
import app.api.StringFormatter
import app.api.text
import app.appliance32.WellbeingRvcState
import app.formatting.DurationFormatter
import app.device.DurationStyle
import app.device.UnitConverter
import app.formatting.formatDuration
import app.formatting.formatTime
import maps.MapData
import app.map.MapMode
import app.messages.MessageHost
import app.messages.MessageHostView
import app.messages.rememberMessageHost
import welvemex.WelveMexTypeDependent as WelveMex
import app.overview.StatusOverride
import app.appliance.model2.ApplianceCategory as OnboardingType
import app.provisioning.ProvisioningSpecType
import app.remote.RemoteSettingsState
import app.remote.RemoteSettingsViewModel
import app.setup.SetupState
import app.status.RobotStatusFormatter
import app.summary.SummaryPosition
import app.text.TextKeys
import theme.AppTheme
import app.time.TimeScale
import app.ui.components.RobotHeroCard
import app.ui.components.SegmentedTabs
import app.ui.components.toMenuItems
import app.ui.list.ListRowData
import app.ui.rows.RowSize
import app.ui.state.StateCardData
import app.ui.status.StatusChip
import app.ui.status.StatusType
import app.button.ButtonStyle
import app.ui.tabs.TabItem
import app.ui.tabs.TabItems
import app.ui.topbar.TopBarAppearance
import app.ui.topbar.TopBarScaffold
import app.ui.topbar.menu.TopBarMenu
import app.ui.topbar.rememberBackNavigation
import app.ui.widgets.Button
import app.ui.widgets.ItemList
import app.ui.widgets.RobotMap
import app.ui.widgets.StateCard
import app.ui11.TrackScreen
import app.ui11.iconResource
import app.widgets.rememberScreenScrollState
import account.model.AreaUnit
import app.water.model.ZoneMap
import wellbeing.DustLevel as BatteryStatus
import wellbeing.CleaningState
import wellbeing.Command
import wellbeing.ControlSource
import wellbeing.EnableState
import app.wellbeing.Robot
import wellbeing.RvcStatus
import wellbeing.WellbeingStateBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Draws one command button whose label depends on the command. On click it sends the command with
 * the favorites list through the view model, then animates the screen scroll back to offset 0. The
 * scroll runs on the passed coroutineScope, so the caller must supply a scope that outlives the
 * click, such as a remembered one.
 */
@Composable
fun RemoteActionButton(
    modifier: Modifier = Modifier,
    actionViewModel: ActionViewModel,
    applianceId: String,
    command: Command,
    enabled: Boolean,
    primary: Boolean,
    showLoading: Boolean,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    favorites: List<*>
) {
    // In a two-button row, FavoritesSection marks only the second button as primary, so that
    // button alone gets EMPHASIS.
    val style = if (primary) ButtonStyle.EMPHASIS else ButtonStyle.SUBTLE
    // This when is an expression, so it must cover every Command value; adding a command stops
    // compilation here until it has a label.
    val labelKey = when (command) {
        Command.Start -> TextKeys.of("Remote_Start")
        Command.Resume -> TextKeys.of("Remote_Resume")
        Command.Pause -> TextKeys.of("Remote_Pause")
        Command.Cancel -> TextKeys.of("Cancel_Button")
    }
    val text = ResourceStrings.getString(labelKey)
    Button(
        modifier = modifier,
        text = text,
        style = style,
        isLoading = showLoading,
        disabled = !enabled,
        onClick = {
            actionViewModel.sendCommand(applianceId, command, favorites)
            coroutineScope.launch { scrollState.animateScrollTo(0) }
        }
    )
}

/**
 * Draws nothing. Its only work is to hand the given state to actionViewModel.refresh inside
 * LifecycleDoneEffect.
 */
@Composable
fun RobotStatusSection(
    actionViewModel: ActionViewModel,
    state: WellbeingStateBase
) {
    LifecycleDoneEffect {
        actionViewModel.refresh(state)
    }
}

/**
 * Shows the remote settings list for the robot. Because of the early return, a stuck or busy robot
 * leaves the refresh effect and the event collection out of composition, so Compose cancels them
 * until the robot is free again.
 */
@Composable
fun RobotDetailsSection(
    robot: Robot,
    actionViewModel: ActionViewModel,
    settingsViewModel: RemoteSettingsViewModel,
    settingsState: RemoteSettingsState,
    stateMapper: RobotStateMapper,
    isIdle: Boolean,
    messageHost: MessageHost
) {
    val state = robot.state
    val errors = robot.errors
    if (RobotStateMapper.isStuckOrBusy(state, errors)) return
    // The effect is keyed on isIdle, so the refresh runs again each time idleness flips. For
    // example, a change from true to false cancels any refresh still running and starts a new one.
    LaunchedEffect(isIdle) {
        settingsViewModel.refresh(actionViewModel, settingsState, isIdle)
    }
    // Each message from the settings view model goes to the shared messageHost, which the
    // scaffold's snackbar slot displays.
    CollectRemoteSettingsEvents(settingsViewModel) { message, _ ->
        messageHost.show(message)
    }
    val items = settingsState.items
    val selectedIndex = settingsState.selectedIndex
    // A null error list and an empty one both count as having no errors.
    val hasErrors = errors != null && errors.any()
    // Settings stay locked while a session runs, unless errors are shown, and always when unavailable.
    var enabled = true
    // && binds tighter than ||, so the test reads (session present or cleaning) and no errors, or
    // Unavailable. A cleaning robot with one error keeps the settings enabled, while an
    // Unavailable robot disables them whether or not it has errors.
    if ((robot.altaRo != null || RobotStateMapper.isCleaning(robot.cleaningState)) && !hasErrors ||
        state == RvcStatus.Unavailable
    ) {
        enabled = false
    }
    // This composable holds no selection state. Every move goes to the view model, and the new
    // index comes back through settingsState.selectedIndex.
    RemoteSettingsList(
        items = items,
        enabled = enabled,
        selectedIndex = selectedIndex,
        onPrevious = { settingsViewModel.selectPrevious() },
        onNext = { settingsViewModel.selectNext() },
        onItemSelected = { index -> settingsViewModel.select(actionViewModel, robot, index) }
    )
}

/**
 * Stacks the history section above the maps section in a full-width column. Tapping a map marked
 * new calls actionViewModel.setMapAsRead for that map.
 */
@Composable
fun RobotHomeScreen(
    actionViewModel: ActionViewModel,
    robot: Robot,
    isHistoryLoading: Boolean,
    isMapsLoading: Boolean,
    navController: NavController
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
    ) {
        // A null history is passed through unchanged; RobotHistorySection turns it into an empty
        // list and shows its empty card.
        RobotHistorySection(robot.history?.entries, isHistoryLoading, navController, robot)
        // A null map list becomes empty, so the maps section shows its empty-state card rather
        // than a list.
        val maps = robot.maps ?: emptyList()
        RobotMapsSection(maps, navController, isMapsLoading, robot) { map ->
            actionViewModel.setMapAsRead(robot, map)
        }
    }
}

/**
 * Builds the hero card. The title, messages, help flag and help topic each come from
 * statusOverride when that override and the field are non-null; otherwise they come from the robot
 * state, the cleaning state and the first error. For example, an override with a null title still
 * falls back to the derived title.
 */
@Composable
fun RobotStatusCard(
    actionViewModel: ActionViewModel,
    robot: Robot,
    statusOverride: StatusOverride?,
    onOpenFaq: () -> Unit,
    onHeroVisibilityChange: (Boolean) -> Unit
) {
    // The helper is fetched from Koin's global context on every recomposition. Here it is used
    // only for canControl.
    val displayHelper = GlobalContext.get().get<RobotDisplayHelper>()
    val firstError = robot.errors?.firstOrNull()
    val isError = RobotDisplayHelper.isInErrorState(robot)
    val connection = robot.connection
    // The result names a single source, so at most one of the two control texts below is
    // non-empty.
    val controlSource = RobotStatusFormatter.controlSource(
        robot.controlMode,
        connection?.source,
        connection?.sourceName
    )
    val signal = RobotStatusFormatter.signalIcon(robot.signalStrength)
    val modifier = Modifier.padding(top = AppTheme.dimensions.spacingMedium)
    // For example, a Remote source puts its text in remoteControlText and leaves localControlText
    // empty; any other source leaves both empty.
    val remoteControlText = if (controlSource.source == ControlSource.Remote) controlSource.text else ""
    val localControlText = if (controlSource.source == ControlSource.Local) controlSource.text else ""
    val canControl = displayHelper.canControl(robot, false)
    val state = robot.state
    // The card is disabled when control is not allowed or when the robot is Unavailable, whichever
    // holds.
    val disabled = !canControl || state == RvcStatus.Unavailable
    val cleaningState = robot.cleaningState
    // The robot state is checked first, and only states not listed here fall through to the
    // cleaning state. For example, a robot whose state is not special and whose cleaning state is
    // PausedReturn gets the RVCStatus_Paused key. Unknown and unmatched cleaning states pass a
    // null key to getString.
    val title = statusOverride?.title ?: ResourceStrings.getString(
        when (state) {
            RvcStatus.Unknown -> null
            RvcStatus.WaitingForConnectionAfterOnboarding -> TextKeys.of("ConnectingCloud_Header")
            RvcStatus.Unavailable -> TextKeys.of("RVCStatus_Unavailable")
            // The first error's message is passed as the key; it is null when the error list is
            // null or empty.
            RvcStatus.Error -> firstError?.message
            else -> when (cleaningState) {
                CleaningState.Cleaning,
                CleaningState.SpotCleaning -> TextKeys.of("RVCStatus_Cleaning")
                CleaningState.PausedCleaning,
                CleaningState.PausedSpotCleaning,
                CleaningState.PausedReturn,
                CleaningState.PausedReturnForPitstop -> TextKeys.of("RVCStatus_Paused")
                CleaningState.Return,
                CleaningState.ReturnForPitstop -> TextKeys.of("RVCStatus_Return")
                CleaningState.Charging -> TextKeys.of("RVCStatus_Charging")
                CleaningState.Sleeping -> TextKeys.of("RVCStatus_Sleeping")
                CleaningState.Pitstop -> TextKeys.of("RVCStatus_PausedCharging")
                CleaningState.FWUpgrade -> TextKeys.of("RVCStatus_FWUpgrade_Title")
                CleaningState.Error -> firstError?.message
                else -> null
            }
        }
    )
    // A non-null override list replaces the derived one entirely. Otherwise the card gets a
    // one-element list holding the first matching branch.
    val messages = statusOverride?.messages ?: listOf(
        ResourceStrings.getString(
            when {
                state == RvcStatus.NeverUsed -> TextKeys.of("RVCStatus_Sleeping_Message")
                state == RvcStatus.Unavailable -> TextKeys.of("RVCStatus_Unavailable_Body")
                state == RvcStatus.WaitingForConnectionAfterOnboarding -> TextKeys.of("ConnectingCloud_Body")
                state == RvcStatus.FirmwareUpgrade -> TextKeys.of("RVCStatus_FWUpgrade_Body")
                // The error description is used only when the robot is in error, the error list is
                // non-empty and none of the four states above matched. A robot in error with no
                // listed errors falls to a null key.
                isError && firstError != null -> firstError.description
                else -> null
            }
        )
    )
    // signal is a pair: first holds the icon resource and second the content description.
    val signalChip = StatusChip(icon = iconResource(signal.first), contentDescription = signal.second)
    val battery = robot.battery
    // While charging the battery icon is shown without a level.
    val batteryIcon = if (cleaningState == CleaningState.Charging) {
        // NotSet picks the icon with no level. The label below still uses the real battery level,
        // even while the robot charges.
        iconResource(RobotStatusFormatter.batteryIcon(BatteryStatus.NotSet))
    } else {
        iconResource(RobotStatusFormatter.batteryIcon(battery))
    }
    // This when has no else branch, so every battery level must be given a label here. NotSet gets
    // an empty string.
    val batteryLabel = when (battery) {
        BatteryStatus.Dead -> ResourceStrings.getString(TextKeys.of("BatteryLife_Empty"))
        BatteryStatus.CriticalLow -> ResourceStrings.getString(TextKeys.of("BatteryLife_CriticalLow"))
        BatteryStatus.Low -> ResourceStrings.getString(TextKeys.of("BatteryLife_Low"))
        BatteryStatus.Medium -> ResourceStrings.getString(TextKeys.of("BatteryLife_Medium"))
        BatteryStatus.Normal -> ResourceStrings.getString(TextKeys.of("BatteryLife_High"))
        BatteryStatus.High -> ResourceStrings.getString(TextKeys.of("BatteryLife_Full"))
        BatteryStatus.NotSet -> ""
    }
    val chips = listOf(signalChip, StatusChip(icon = batteryIcon, label = batteryLabel))
    // The test reads (override present and marked error), or the robot is in error, or it is
    // Unavailable. For example, a non-error override on a robot in error still yields
    // StatusType.Error.
    val statusType = if (statusOverride != null && statusOverride.isError || isError || state == RvcStatus.Unavailable) {
        StatusType.Error
    } else {
        StatusType.Normal
    }
    // A non-null override flag wins. Otherwise help is shown for an Unavailable robot, or when the
    // first error exists and has help.
    val showHelp = statusOverride?.showHelp
        ?: (state == RvcStatus.Unavailable || firstError != null && firstError.hasHelp)
    val helpTopic = statusOverride?.helpTopic ?: RobotStatusFormatter.helpTopic(state, firstError)
    // The card is always expanded here. Visibility changes go to the caller, which
    // RobotExpandedScreen uses to move the robot name into the top bar.
    RobotHeroCard(
        modifier = modifier,
        collapsed = false,
        name = robot.name,
        onVisibilityChange = onHeroVisibilityChange::invoke,
        title = title,
        statusType = statusType,
        localControlText = localControlText,
        remoteControlText = remoteControlText,
        disabled = disabled,
        messages = messages,
        showHelp = showHelp,
        helpTopic = helpTopic,
        onHelpClick = { actionViewModel.openHelp(statusOverride, robot, onOpenFaq, firstError) },
        chips = chips
    )
}

/**
 * Shows a summary card for the robot's altaRo session and draws nothing when that session is null.
 * Each missing field shows "-": area, duration and start time each fall back on their own.
 */
@Composable
fun SurfaceAreaInfo(robot: Robot) {
    val formatter = StringFormatter()
    val durationFormatter = DurationFormatter()
    val unitConverter = GlobalContext.get().get<UnitConverter>()
    val session = robot.altaRo
    val summary = if (session == null) {
        null
    } else {
        // The area is converted to a Double, then into the account's unit by unitConverter. A null
        // area skips conversion and shows "-".
        val area = session.area?.let { unitConverter.convertArea(it.toDouble()) }
        val areaText = if (area == null) {
            "-"
        } else {
            // The metric key is used only when the unit is SquareMeter; every other unit uses the
            // imperial key with the same converted number.
            formatter.format(
                if (unitConverter.areaUnit == AreaUnit.SquareMeter) {
                    TextKeys.of("Surface_AreaUnit_Value_Metric")
                } else {
                    TextKeys.of("Surface_AreaUnit_Value_Imperial")
                },
                area.toString()
            )
        }
        val duration = session.duration
        val durationText = if (duration == null) {
            "-"
        } else {
            // The duration goes to the formatter with the TICK and MINUTE time scales and the
            // Short style.
            durationFormatter.formatDuration(duration, TimeScale.TICK, TimeScale.MINUTE, DurationStyle.Short)
        }
        // A start time that toDateTime cannot turn into a date gives null, which shows "-".
        val startTime = DurationFormatter.toDateTime(session.startTime)
        buildCleaningSummary(
            areaText,
            durationText,
            if (startTime != null) durationFormatter.formatTime(startTime) else "-",
            formatter
        )
    }
    // The card sits at the TOP summary position with no icon, padded to the screen's horizontal
    // margin.
    if (summary != null) {
        CleaningSummaryCard(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPadding),
            position = SummaryPosition.TOP,
            icon = null,
            summary = summary
        )
    }
}

/**
 * Draws a segmented control with two tabs above either the cleaning timeline or the live map. The
 * caller owns the selected index: a tap reports the tab id string and logs an analytics event, and
 * the caller passes the new index back in.
 */
@Composable
fun RobotMapAndTimeline(
    robot: Robot,
    rvcState: WellbeingRvcState,
    onTabSelected: (String) -> Unit,
    selectedTab: Int
) {
    val analytics: AnalyticsTracker = koinInject()
    val events = ExpandedViewAnalytics()
    GlobalContext.get().get<RobotDisplayHelper>()
    // The ids must stay "0" and "1". selectedId is matched against selectedTab.toString(), and
    // RobotExpandedScreen turns the id into an index with toInt, which would throw on a
    // non-numeric id.
    val tabs = TabItems(
        listOf(
            TabItem(28, "0", ResourceStrings.getString(TextKeys.of("Remote_Map_Header")), null, false),
            TabItem(28, "1", ResourceStrings.getString(TextKeys.of("Remote_Timeline_Title")), null, false)
        )
    )
    SegmentedTabs(
        modifier = Modifier.padding(
            start = AppTheme.dimensions.screenPadding,
            top = AppTheme.dimensions.sectionSpacing,
            end = AppTheme.dimensions.screenPadding,
            bottom = AppTheme.dimensions.spacingMedium
        ),
        tabs = tabs,
        selectedId = selectedTab.toString(),
        onTabSelected = { tabId ->
            onTabSelected(tabId)
            analytics.track(events.tabSelected(tabId))
        }
    )
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimensions.screenPadding,
            end = AppTheme.dimensions.screenPadding,
            bottom = AppTheme.dimensions.spacingLarge
        )
    ) {
        // Only index 1 shows the timeline. Any other value, including one out of range, shows the
        // map.
        if (selectedTab == 1) {
            CleaningTimeline(robot.timeline, rvcState.timelineExpanded)
        } else {
            // A robot without mapData gets a new empty MapData. The map runs in Live mode and also
            // receives the robot's error flag.
            RobotMap(
                robot,
                robot.mapData ?: MapData(),
                MapMode.Live,
                RobotDisplayHelper.isInErrorState(robot)
            )
        }
    }
}

/**
 * Lists the robot's zone maps under a header that opens the maps screen. The loading card takes
 * precedence over the empty card, so an empty list still shows loading while isLoading is true.
 */
@Composable
fun RobotMapsSection(
    maps: List<ZoneMap>,
    navController: NavController,
    isLoading: Boolean,
    robot: Robot,
    setMapAsRead: (ZoneMap) -> Unit
) {
    // The formatter is remembered, so it is created once rather than on every recomposition.
    val formatter = remember { StringFormatter() }
    val analytics: AnalyticsTracker = koinInject()
    val events = ExpandedViewAnalytics()
    Column(
        modifier = Modifier
            .padding(top = AppTheme.dimensions.sectionSpacing)
            .background(AppTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPadding),
            icon = 2131165767,
            title = formatter.text("Remote_Maps_Header"),
            onClick = {
                analytics.track(events.mapsHeaderClicked())
                navController.navigateToMaps(robot.id)
            }
        )
        if (isLoading) {
            StateCard(
                Modifier.padding(horizontal = AppTheme.dimensions.screenPadding),
                StateCardData(isLoading = true)
            )
        } else if (maps.isEmpty()) {
            StateCard(
                Modifier.padding(horizontal = AppTheme.dimensions.screenPadding),
                StateCardData(message = ResourceStrings.getString(TextKeys.of("Remote_Maps_EmptyState_Header")))
            )
        } else {
            // isNew is read when the rows are built. A click marks the map read only if it was new
            // at that moment, and it does so before tracking the click and navigating.
            val items = maps.map { map ->
                val isNew = map.isNew
                // The badge label is looked up once per map row; rows that are not new get no
                // badge.
                val newLabel = ResourceStrings.getString(TextKeys.of("New_Button"))
                ListRowData(
                    title = map.name,
                    badge = if (isNew) newLabel else null,
                    onClick = {
                        if (isNew) setMapAsRead(map)
                        analytics.track(events.mapClicked())
                        navController.navigateToMap(robot.id, map.id)
                    }
                )
            }
            ItemList(items = items)
        }
    }
}

/**
 * Lists recent cleaning sessions under a header that opens the full history screen. It follows the
 * same order as the maps section: loading card, then empty card, then rows.
 */
@Composable
fun RobotHistorySection(
    history: List<app.wellbeing.HistoryEntry>?,
    isLoading: Boolean,
    navController: NavController,
    robot: Robot
) {
    val analytics: AnalyticsTracker = koinInject()
    val events = ExpandedViewAnalytics()
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPadding),
            icon = 2131165767,
            title = ResourceStrings.getString(TextKeys.of("Remote_History_Title")),
            onClick = {
                analytics.track(events.historyHeaderClicked())
                navController.navigateToHistory(robot.id)
            }
        )
        // Only the ten most recent entries are listed.
        val historyItems = history
            ?.sortedWith(compareByDescending { it.timestamp })
            ?.take(10)
            ?: emptyList()
        // Loading wins even when entries exist. The sort is newest first: timestamps 5, 9 and 1
        // become 9, 5 and 1, and with twelve entries only the first ten remain.
        if (isLoading) {
            // The loading card carries the empty-state body text together with the loading flag.
            StateCard(
                Modifier.padding(horizontal = AppTheme.dimensions.screenPadding),
                StateCardData(
                    message = ResourceStrings.getString(TextKeys.of("Remote_History_EmptyState_Body")),
                    isLoading = true
                )
            )
        } else if (historyItems.isEmpty()) {
            StateCard(
                Modifier.padding(horizontal = AppTheme.dimensions.screenPadding),
                StateCardData(message = ResourceStrings.getString(TextKeys.of("Remote_History_EmptyState_Body")))
            )
        } else {
            // Each large row lists date, duration and area as details. A click tracks the event,
            // then navigates with the whole entry.
            val items = historyItems.map { entry ->
                ListRowData(
                    title = entry.title,
                    details = listOf(entry.date, entry.duration, entry.area),
                    size = RowSize.LARGE,
                    onClick = {
                        analytics.track(events.historyEntryClicked())
                        navController.navigateToHistoryEntry(robot.id, entry)
                    }
                )
            }
            ItemList(items = items)
        }
    }
}

/**
 * Collects both view models' state on every recomposition and builds the scaffold around the
 * robot. Going back first cancels pending settings work through settingsViewModel.cancel, then
 * pops the back stack.
 */
@Composable
fun RobotExpandedScreen(
    actionViewModel: ActionViewModel,
    navController: NavController,
    applianceId: String,
    menu: WelveMex,
    onMeatballMenuClick: () -> Unit,
    onNavigateToMapOverview: () -> Unit,
    settingsViewModel: RemoteSettingsViewModel
) {
    val logger: Logger = koinInject()
    val displayHelper = GlobalContext.get().get<RobotDisplayHelper>()
    val stateMapper = GlobalContext.get().get<RobotStateMapper>()
    val settingsState = settingsViewModel.state.collectAsState().value
    // The store state is collected in the Dispatchers.Main context, and the whole screen reads
    // this one snapshot.
    val appState = actionViewModel.store.state.collectAsState(Dispatchers.Main)
    val appliances = appState.value.home.appliances
    val rvcState = appState.value.rvcState
    val mapSettings = appState.value.mapSettings
    // The safe cast means an id that belongs to a non-robot appliance is treated the same as a
    // missing id.
    val robot = appliances.findById(applianceId) as? Robot
    if (robot == null) {
        // Keying the effect on applianceId logs and navigates once per id rather than on every
        // recomposition. The return skips the rest of the screen.
        LaunchedEffect(applianceId) {
            logger.error("RvcI9ExpandedView: robot is null", null, null)
            navController.navigate("home")
        }
        return
    }

    val robotState = robot.state
    // This flag is passed to RobotDetailsSection as isIdle. For example, a JustCleaned robot
    // counts as idle, and a switch to a state not in this list re-runs that section's refresh
    // effect.
    val isEmptyState = listOf(
        RvcStatus.JustCleaned,
        RvcStatus.RecentlyCleaned,
        RvcStatus.CleanedLongTimeAgo,
        RvcStatus.NeverUsed,
        RvcStatus.Pitstop,
        RvcStatus.Error,
        RvcStatus.Unavailable,
        RvcStatus.Unknown,
        RvcStatus.FirmwareUpgrade,
        RvcStatus.WaitingForConnectionAfterOnboarding
    ).contains(robotState)

    val analytics: AnalyticsTracker = koinInject()
    val events = ExpandedViewAnalytics()
    TrackScreen(events.expandedViewScreen())
    // The hero card starts out visible, so the top-bar title is empty until the card scrolls away.
    val isHeroVisible = remember { mutableStateOf(true) }
    // The tab index starts at 0, which shows the map tab first.
    val selectedTab = remember { mutableStateOf(0) }
    val scrollState = rememberScreenScrollState()
    val coroutineScope = rememberCoroutineScope()
    val messageHost = rememberMessageHost()
    // The robot name moves into the top bar once the hero card is scrolled away.
    val title = if (!isHeroVisible.value) robot.name else ""
    // The bottom bar gets the command buttons, with favorites computed by appliances.favoritesFor
    // from the robot and the current settings state.
    TopBarScaffold(
        title = title,
        navigation = rememberBackNavigation(
            onBack = {
                settingsViewModel.cancel(actionViewModel)
                navController.popBackStack()
            }
        ),
        actions = TopBarMenu(items = menu.toMenuItems(), onMenuClick = onMeatballMenuClick),
        snackbarHost = { MessageHostView(messageHost) },
        appearance = TopBarAppearance,
        bottomBar = {
            FavoritesSection(
                robot,
                rvcState.isCommandPending,
                actionViewModel,
                stateMapper,
                scrollState,
                coroutineScope,
                appliances.favoritesFor(robot, settingsState)
            )
        },
        content = {
            RobotStatusCard(
                actionViewModel,
                robot,
                displayHelper.statusOverride(robot, rvcState),
                onOpenFaq = { analytics.track(events.faqOpened()) },
                onHeroVisibilityChange = { isHeroVisible.value = it }
            )
            RobotDetailsSection(
                robot,
                actionViewModel,
                settingsViewModel,
                settingsState,
                stateMapper,
                isEmptyState,
                messageHost
            )
            RobotMapAndTimeline(
                robot,
                rvcState,
                { tabId -> selectedTab.value = tabId.toInt() },
                selectedTab.value
            )
            SurfaceAreaInfo(robot)
            RobotHomeScreen(
                actionViewModel,
                robot,
                mapSettings.isHistoryLoading,
                mapSettings.isMapsLoading,
                navController
            )
            LaunchedEffect(mapSettings.showOverview) {
                // The effect is keyed on showOverview. It navigates when the flag becomes true or
                // is true on entry; a change to false does nothing.
                if (mapSettings.showOverview) onNavigateToMapOverview()
            }
        }
    )
    // Every lifecycle event is forwarded with the robot and settings state from this composition.
    LifecycleEventHandler { _, event ->
        actionViewModel.onLifecycleEvent(robot, settingsState, event)
    }
}

/**
 * Shows the command buttons that the state mapper allows. One command gives a single primary
 * button; two give an equal-width row where only the second is primary; zero or more than two draw
 * nothing. All buttons share one enabled flag.
 */
@Composable
fun FavoritesSection(
    robot: Robot,
    showLoading: Boolean,
    actionViewModel: ActionViewModel,
    stateMapper: RobotStateMapper,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    favorites: List<*>
) {
    val state = robot.state
    val errors = robot.errors
    // The buttons are enabled only when enableState returns Enabled; any other value disables all
    // of them.
    val isEnabled = RobotStateMapper.enableState(state, errors) == EnableState.Enabled
    val commands = RobotStateMapper.availableCommands(state, robot.cleaningState, errors)

    when (commands.size) {
        1 -> {
            RemoteActionButton(
                actionViewModel = actionViewModel,
                applianceId = robot.id,
                command = commands[0],
                enabled = isEnabled,
                primary = true,
                showLoading = showLoading,
                scrollState = scrollState,
                coroutineScope = coroutineScope,
                favorites = favorites
            )
        }
        2 -> {
            // Modifier.weight(1f) on both buttons splits the row width equally around the fixed
            // spacer.
            Row(modifier = Modifier.padding(horizontal = AppTheme.dimensions.buttonRowPadding)) {
                RemoteActionButton(
                    Modifier.weight(1f),
                    actionViewModel,
                    robot.id,
                    commands[0],
                    isEnabled,
                    false,
                    showLoading,
                    scrollState,
                    coroutineScope,
                    favorites
                )
                Spacer(Modifier.width(AppTheme.dimensions.buttonSpacing))
                RemoteActionButton(
                    Modifier.weight(1f),
                    actionViewModel,
                    robot.id,
                    commands[1],
                    isEnabled,
                    true,
                    showLoading,
                    scrollState,
                    coroutineScope,
                    favorites
                )
            }
        }
        else -> {}
    }
}

/**
 * All four edges are inclusive. For example, with left 0, top 0, right 10 and bottom 10, the point
 * (10, 5) is inside and (10.1, 5) is not.
 */
fun isPointInRect(rect: Rect, x: Float, y: Float): Boolean {
    val left = rect.left
    return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
}

/**
 * Returns a new state through copy, with only provisioningSpecType replaced inside provisioning.
 * The receiver itself is left unchanged.
 */
fun SetupState.withProvisioningSpecType(provisioningSpecType: ProvisioningSpecType): SetupState =
    copy(provisioning = provisioning.copy(provisioningSpecType = provisioningSpecType))

/**
 * For opposite-facing cameras the result is (source − dest + 360) % 360: source 90 with dest 270
 * gives 180. Otherwise it is (source + dest) % 360: 90 with 270 gives 0. Adding 360 keeps the
 * result non-negative for inputs in 0..359.
 */
fun getRelativeImageRotation(destRotationDegrees: Int, isOppositeFacing: Boolean, sourceRotationDegrees: Int): Int {
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The debug message is built only when this level is loggable, so its string concatenation is
    // skipped otherwise.
    if (CameraLog.isLoggable(2, "CameraOrientationUtil")) {
        CameraLog.debug(
            "CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees +
                ", sourceRotationDegrees=" + sourceRotationDegrees +
                ", isOppositeFacing=" + isOppositeFacing + ", result=" + result
        )
    }
    return result
}

/**
 * True only when the spec type is PROVISIONING_ALLJYON.
 */
fun SetupState.isAllJoynProvisioning(): Boolean =
    provisioning.provisioningSpecType == ProvisioningSpecType.PROVISIONING_ALLJYON

fun SetupState.isGeneralFlow(): Boolean = flow.type == OnboardingType.GENERAL

/**
 * Returns true for TWO_STEPS_MAGIC, MAJOR_MAGIC, OCP_MAGIC and NONE, and false for every other
 * flow type. For example, GENERAL gives false.
 */
fun SetupState.isMagicFlow(): Boolean {
    if (!isTwoStepsMagicFlow()) {
        val type = flow.type
        if (type != OnboardingType.MAJOR_MAGIC && type != OnboardingType.OCP_MAGIC && type != OnboardingType.NONE) {
            return false
        }
    }
    return true
}

/**
 * MAJOR_MAGIC counts both as a major appliance flow and, through isMagicFlow, as a magic flow.
 */
fun SetupState.isMajorApplianceFlow(): Boolean =
    flow.type == OnboardingType.MAJOR_APPLIANCES || flow.type == OnboardingType.MAJOR_MAGIC

fun SetupState.isOnePointZeroProvisioning(): Boolean =
    provisioning.provisioningSpecType == ProvisioningSpecType.PROVISIONING_ONE_POINT_ZERO

/**
 * True only when the current step's index is 0.
 */
fun SetupState.isFirstStep(): Boolean = progress.current.index == 0

/**
 * TWO_STEPS_MAGIC counts both as a two-step flow and as a magic flow.
 */
fun SetupState.isTwoStepsFlow(): Boolean =
    flow.type == OnboardingType.TWO_STEPS_MANUAL || isTwoStepsMagicFlow()

fun SetupState.isTwoStepsMagicFlow(): Boolean = flow.type == OnboardingType.TWO_STEPS_MAGIC

fun SetupState.isLegacyWellbeingFlow(): Boolean = flow.type == OnboardingType.LEGACY_WELLBEING

/**
 * Maps rotation codes 0 to 3 onto quarter turns, for example 3 gives 270. Any other value, such as
 * 4 or −1, throws IllegalArgumentException.
 */
fun surfaceRotationToDegrees(rotation: Int): Int {
    val degrees = when (rotation) {
        0 -> 0
        1 -> 90
        2 -> 180
        3 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }
    return degrees
}

/**
 * [RobotMapAndTimeline] for a Pure i9 robot of the account list ([wellbeing.ListItemState]), in the
 * form app.lambdas.MultiArgContent kind 3 calls it: the robot as the map screen reads it, with the
 * list entry's identity and connection.
 */
@Composable
fun RobotMapAndTimeline(
    robot: wellbeing.ListItemState,
    rvcState: WellbeingRvcState,
    onTabSelected: (String) -> Unit,
    selectedTab: Int,
) {
    // Only these six list-item fields go to Robot's constructor, and a new Robot is built on every
    // recomposition.
    RobotMapAndTimeline(
        Robot(robot.id, robot.name, robot.type, robot.created, robot.calneTec, robot.connectionState),
        rvcState,
        onTabSelected,
        selectedTab,
    )
}

/**
 * [RobotHomeScreen] for a Pure i9 robot of the account list ([wellbeing.ListItemState]), as
 * app.hood.ui.DispatchLambda kind 4 calls it: the robot as the home screen reads it, with the list
 * entry's identity and connection.
 */
@Composable
fun RobotHomeScreen(
    actionViewModel: ActionViewModel,
    robot: wellbeing.ListItemState,
    isHistoryLoading: Boolean,
    isMapsLoading: Boolean,
    navController: NavController,
) {
    // Builds the Robot from the same six list-item fields as the map overload, again on every
    // recomposition.
    RobotHomeScreen(
        actionViewModel,
        Robot(robot.id, robot.name, robot.type, robot.created, robot.calneTec, robot.connectionState),
        isHistoryLoading,
        isMapsLoading,
        navController,
    )
}

/**
 * The robot's details as DispatchLambda (branch 4) calls it, with the robot as a list item: its name, its
 * connection and, where it says, whether it is quiet; [isIdle] marks it idle.
 */
@Composable
fun RobotDetailsSection(
    robot: wellbeing.ListItemState,
    actionViewModel: ActionViewModel,
    favoriteEditViewModel: app.reader.FavoriteEditViewModel,
    itemSpec: app.reader.ListItemSpec?,
    stateMapper: RobotStateMapper,
    isIdle: Boolean,
    snackbar: app.snackbar.SnackbarController?,
) {
    // Draws the name, then the connection state through toString, then optional quiet and idle
    // lines, in one column.
    Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
        androidx.compose.material3.Text(robot.name)
        androidx.compose.material3.Text(robot.connectionState.toString())
        // A null isQuiet adds no line, while false still adds a Text with an empty string.
        robot.isQuiet?.let { androidx.compose.material3.Text(if (it) "quiet" else "") }
        if (isIdle) androidx.compose.material3.Text("idle")
    }
}

/**
 * The robot's favorites as DispatchLambda (branch 5) calls it, with the robot as a list item: its name, then each
 * of [favorites] (while [showLoading], a progress mark instead).
 */
@Composable
fun FavoritesSection(
    robot: wellbeing.ListItemState,
    showLoading: Boolean,
    actionViewModel: ActionViewModel,
    stateMapper: RobotStateMapper,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    favorites: List<*>,
) {
    // While loading, a progress indicator replaces the favorites list. Otherwise each favorite is
    // shown through its toString.
    Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
        androidx.compose.material3.Text(robot.name)
        if (showLoading) androidx.compose.material3.CircularProgressIndicator()
        else favorites.forEach { androidx.compose.material3.Text(it.toString()) }
    }
}
