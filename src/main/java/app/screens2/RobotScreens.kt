/*
 * Builds the robot vacuum screen from Compose pieces and adds a set of small text-layout and
 * setup-state helpers. The screen entry point finds the robot in the action view model's store by
 * its id. It then hands the same mutable state (sheet content, dialog title and message, bottom
 * sheet state) to both the sheet and the scaffold, so either side can drive the other. Status,
 * history, maps and command buttons read fields from the ApplianceWrapper and turn them into
 * localized text keys, icons and list items, and their clicks go to CleaningCommandHandler. The
 * helpers at the end are pure functions over text layout results, code points and SetupViewState,
 * and they share no state.
 */
@file:JvmName("RobotScreens")
package app.screens2

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastMap
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateRepository
import app.dalvolia.VacuumStatusHelper
import app.api.TextKey
import app.api.textKey
import app.appliance.model.ApplianceType
import cleaning.ApplianceWrapper
import cleaning.Stretch as ChargingStatus
import cleaning.CleaningStatus as CleaningActivity
import cleaning.MopMode as CleaningMode
import app.cleaning.ui.CleanSheetContent
import app.cleaning.ui.CleaningCommandHandler
import app.cleaning.ui.RobotBottomBar
import app.cleaning.ui.RobotExpandedBody
import app.cleaning.ui.RobotExpandedContent
import app.cleaning.ui.RobotExpandedSheet
import app.container.ContainerContent
import app.container.ContentContainer
import app.cleaning.ui.ExpandedViewRouteAction
import app.cooking.ui.StatusOverride
import app.analytics.AnalyticsTracker
import app.core.Logger
import app.core.Translator
import app.connectivity2.localize
import app.connectivity2.localized
import account.model.AreaUnit
import app.format.DateFormatter
import app.format.formatDateTime
import app.map.cleaning.LiveMapData
import app.map.cleaning.MapController
import app.map.MapMode
import app.robot.model.CleaningHistoryEntry
import wellbeing.Command
import app.robot.model.LabelSource
import app.robot.model.RemoteControlState
import app.robot.model.RobotState
import app.robot.ui.RobotStatusHero
import app.robot.ui.stationInfo
import app.setup.BindingStep
import app.setup.DeviceSelectionStep
import app.setup.NetworkSelectionStep
import app.setup.SetupStep as ScanStatus
import app.setup.SetupViewState
import app.care.debugmenu.AppState
import app.ui.components.ActionList
import components.AppButton
import app.button.ButtonSize
import app.button.ButtonStyle
import app.ui.components.CardPosition
import app.ui.components.EmptyStateConfig
import app.ui.components.EmptyStateView
import app.ui.components.ItemSize
import app.ui.components.ListItemData
import app.ui.components.LiveMapView
import app.progress.LoadingIndicator
import app.ui.components.RoomMapView
import app.ui.components.StatusBarColorEffect
import app.ui.components.StatusChip
import app.ui.components.StatusSeverity
import app.ui.components.BottomSheetLayout
import app.icons.AppIcons.iconResource
import app.widgets.rememberScreenScrollState
import app.ui.screen.ExpandedScreen
import app.ui.screen.ExpandedScreenStyle
import app.ui.screen.MeatballMenuAction
import navigation.backNavigationIcon
import app.ui.sheet.BottomSheetScrim
import app.ui.sheet.BottomSheetState
import app.ui.sheet.rememberBottomSheetState
import theme.AppTheme
import app.ui.theme.ColorProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.koin.compose.koinInject
import app.screens2.SettingsScreens3.koin
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.common.OnResumeEffect

/**
 * Renders one command button. The command picks the label key and isEmphasis picks the style. The
 * click forwards every argument unchanged to CleaningCommandHandler.onCommand, including both
 * first-time flow flags, their navigation callbacks, the scope and the scroll state.
 */
@Composable
internal fun RemoteControlButton(
    modifier: Modifier,
    actionViewModel: ActionViewModel,
    statusHelper: VacuumStatusHelper,
    robot: ApplianceWrapper,
    pncId: String,
    command: Command,
    isRemoteEnabled: Boolean,
    scrollState: ScrollState,
    scope: CoroutineScope,
    isEmphasis: Boolean,
    enabled: Boolean,
    firstCleaningFlowShown: Boolean,
    firstMoppingFlowShown: Boolean,
    onGoToFirstTimeCleaningFlow: () -> Unit,
    onGoToFirstTimeMoppingFlow: () -> Unit
) {
    val textColor = if (isEmphasis) ButtonStyle.EMPHASIS else ButtonStyle.SUBTLE
    // The when is used as a value and has no else branch, so it must cover every Command case.
    // Adding a Command value stops this from compiling until a key is added here.
    val key = when (command) {
        Command.Start -> textKey("Remote_Start")
        Command.Resume -> textKey("Remote_Resume")
        Command.Pause -> textKey("Remote_Pause")
        Command.Cancel -> textKey("Cancel_Button")
    }
    val commandString = localize(key)
    // loading is the inverse of isRemoteEnabled, so a robot whose remote control is not Enabled
    // shows the loading state. The separate enabled flag is what decides whether the button can be
    // tapped.
    AppButton(
        modifier = modifier,
        text = commandString,
        style = textColor,
        enabled = enabled,
        loading = !isRemoteEnabled,
        onClick = {
            CleaningCommandHandler.onCommand(
                statusHelper,
                robot,
                command,
                firstCleaningFlowShown,
                firstMoppingFlowShown,
                actionViewModel,
                pncId,
                onGoToFirstTimeCleaningFlow,
                onGoToFirstTimeMoppingFlow,
                scope,
                scrollState
            )
        }
    )
}

/**
 * Draws an end-aligned icon button that opens the FAQ, or nothing at all when enabled is false, so
 * the row is removed rather than shown in a disabled state.
 */
@Composable
internal fun FaqButtonRow(enabled: Boolean, onOpenFaq: () -> Unit) {
    if (enabled) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.screenPadding)
                .offset(y = -AppTheme.spacing.xxs)
        ) {
            // The weighted spacer takes all free width and pushes the button against the end
            // padding. The negative y offset on the row pulls it up by the extra-extra-small
            // spacing.
            Spacer(Modifier.weight(1f))
            AppButton(
                modifier = Modifier.semantics { role = Role.Button },
                iconRes = 2131166915,
                style = ButtonStyle.SUBTLE,
                size = ButtonSize.LARGE,
                onClick = { onOpenFaq() }
            )
        }
    }
}

/**
 * Stacks the cleaning history and, only for appliance types whose supportsMaps() is true, the maps
 * section. Both receive the same isLoading, so they switch to their loading states together.
 */
@Composable
internal fun RobotScreenBody(
    robot: ApplianceWrapper,
    showMap: Boolean,
    enabled: Boolean,
    isLoading: Boolean,
    navController: NavController,
    actionViewModel: ActionViewModel
) {
    Column(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background)) {
        // The list is null when the robot has no cleaningHistory, and RobotHistory treats that the
        // same as an empty list.
        RobotHistory(robot.cleaningHistory?.entries, isLoading, navController, actionViewModel, robot)
        if (robot.applianceType.supportsMaps()) {
            MapsSection(robot, showMap, navController, actionViewModel, isLoading)
        }
    }
}

/**
 * Builds the status hero: a title, one message line, a robot chip and a battery chip, a severity,
 * connection labels and a support link. Each text field takes the matching value from
 * statusOverride when one is given. Otherwise it derives the value from robotState, activity,
 * cleaningMode, chargingStatus and error.
 */
@Composable
internal fun RobotStatusCard(
    actionViewModel: ActionViewModel,
    robot: ApplianceWrapper,
    statusOverride: StatusOverride?,
    onOpenFaq: () -> Unit,
    onHeroVisibilityChange: (Boolean) -> Unit
) {
    val stateRepository: RobotStateRepository = koin().get()
    val vacuumStatusHelper: VacuumStatusHelper = koin().get()
    val hasError = RobotStateRepository.hasError(robot)
    val statusHelper = RobotDisplayHelper
    val connectivity = robot.connectivity
    val connectionLabel = statusHelper.connectionLabel(
        robot.applianceType,
        connectivity?.type,
        connectivity?.networkName
    )
    val robotIcon = RobotDisplayHelper.robotIcon(robot.model)
    // The connection label goes to one side by its source: at most one of remoteLabel and
    // localLabel carries the text, and the other is empty. If the source is neither Remote nor
    // Local, both are empty.
    val remoteLabel = if (connectionLabel.source == LabelSource.Remote) connectionLabel.text else ""
    val localLabel = if (connectionLabel.source == LabelSource.Local) connectionLabel.text else ""
    val isReachable = stateRepository.isReachable(robot, false)
    val robotState = robot.robotState
    // An Unavailable robot counts as offline even when the repository reports it reachable.
    val isOffline = !isReachable || robotState == RobotState.Unavailable
    val onVisibilityChange = onHeroVisibilityChange::invoke
    val error = robot.error
    val cleaningMode = robot.cleaningMode
    val activity = robot.activity
    val chargingStatus = robot.chargingStatus

    // Robot state is checked first, and activity only for states not listed. For example, state
    // Cleaning with activity Vacuuming and mode ExploreClean gives Status_Mapping, while the same
    // activity in any other mode gives RVCStatus_Cleaning. Error uses the error's own message key,
    // and Unknown or an unmatched activity leaves the key null before it is localized.
    val title = statusOverride?.title ?: run {
        val titleHelper: VacuumStatusHelper = koin().get()
        val key: TextKey? = when (robotState) {
            RobotState.Error -> error?.message
            RobotState.Unknown -> null
            RobotState.WaitingForConnectionAfterOnboarding -> textKey("ConnectingCloud_Header")
            RobotState.Unavailable -> textKey("RVCStatus_Unavailable")
            RobotState.FirmwareUpgrade -> textKey("RVCStatus_FWUpgrade_Title")
            RobotState.Pitstop -> textKey("RVCStatus_PausedCharging")
            else -> when (activity) {
                CleaningActivity.InProgress,
                CleaningActivity.Vacuuming,
                CleaningActivity.Mopping,
                CleaningActivity.VacuumAndMopping ->
                    if (cleaningMode == CleaningMode.ExploreClean) textKey("Status_Mapping")
                    else textKey("RVCStatus_Cleaning")
                CleaningActivity.Paused -> textKey("RVCStatus_Paused")
                // Idle and Sleeping share one branch: Charging shows the charging title, and
                // anything else shows sleeping. So FullyCharged shows sleeping here, even though
                // the battery chip below treats it as charging.
                CleaningActivity.Idle,
                CleaningActivity.Sleeping ->
                    if (chargingStatus == ChargingStatus.Charging) textKey("RVCStatus_Charging")
                    else textKey("RVCStatus_Sleeping")
                CleaningActivity.GoingHome -> textKey("RVCStatus_Return")
                CleaningActivity.StationAction -> {
                    val stationAction = robot.stationAction
                    // Both the type and the status are passed as null when the robot has no
                    // station action.
                    VacuumStatusHelper.stationActionTitle(stationAction?.type, stationAction?.status, false)
                }
                else -> null
            }
        }
        localize(key)
    }

    // NeverUsed shows the sleeping message only when not charging. Unavailable, onboarding and
    // firmware upgrade each have a fixed body. Other states use the cleaning mode only while
    // Cleaning or Paused. Otherwise the code tries station info, then the error description when
    // the repository reports an error, then the do-not-disturb flag, and leaves the key null if
    // none apply.
    val messages = statusOverride?.messages ?: run {
        val key: TextKey? = if (robotState == RobotState.NeverUsed) {
            if (chargingStatus != ChargingStatus.Charging) textKey("RVCStatus_Sleeping_Message") else null
        } else if (robotState == RobotState.Unavailable) {
            textKey("RVCStatus_Unavailable_Body")
        } else if (robotState == RobotState.WaitingForConnectionAfterOnboarding) {
            textKey("ConnectingCloud_Body")
        } else if (robotState == RobotState.FirmwareUpgrade) {
            textKey("RVCStatus_FWUpgrade_Body")
        } else {
            val mapInfo = robot.mapInfo
            if (robotState != RobotState.Cleaning && robotState != RobotState.Paused) {
                if (robotState == RobotState.StationAction) {
                    stationInfo(robot).statusMessage()
                } else if (hasError) {
                    error?.description
                } else if (mapInfo?.doNotDisturb == true) {
                    textKey("DontDisturb_Status")
                } else {
                    null
                }
            } else {
                when (cleaningMode) {
                    // GlobalClean splits on the map info: isRoomClean true gives the rooms text,
                    // while false or null gives the clean-everywhere text.
                    CleaningMode.GlobalClean ->
                        if (mapInfo?.isRoomClean == true) textKey("WheretoClean_Rooms")
                        else textKey("Remote_Clean_Everywhere")
                    CleaningMode.EdgeClean -> textKey("Remote_WheretoClean_Perimeter_Header")
                    CleaningMode.SpotClean -> textKey("SpotClean_Header")
                    else -> null
                }
            }
        }
        // The result is always a one-element list, even when the key is null, so the hero always
        // receives exactly one message entry.
        listOf(localize(key))
    }

    val robotChip = StatusChip(iconRes = iconResource(robotIcon.first), contentDescription = robotIcon.second)
    // Charging and FullyCharged both count as charging, and charging overrides the level-based
    // icon below.
    val isCharging = chargingStatus in listOf(ChargingStatus.Charging, ChargingStatus.FullyCharged)
    val battery = robot.batteryLevel
    // Examples: charging at any level gives the charging icon. Otherwise 0 gives the plain battery
    // icon, 20 gives low, 40 and 75 both give medium, and 95 gives high. Null, or a value outside
    // 0 to 100, gives an empty icon name.
    val batteryIcon = when {
        isCharging -> "iconBatteryCharging"
        battery == 0 -> "iconBattery"
        battery in 1..25 -> "iconBatteryLow"
        battery in 26..50 -> "iconBatteryMedium"
        battery in 51..89 -> "iconBatteryMedium"
        battery != null && battery in 90..100 -> "iconBatteryHigh"
        else -> ""
    }
    // The percentage text is empty only for null or Int.MIN_VALUE. Any other value is printed as
    // it is, even outside 0 to 100; for example, 40 becomes "40%".
    val batteryText = if (battery != null && battery != Int.MIN_VALUE) "$battery%" else ""
    val chips = listOf(robotChip, StatusChip(iconRes = iconResource(batteryIcon), text = batteryText))
    // With an override, only its isError counts. Without one, a repository-reported error or the
    // Unavailable state makes the hero an error. For example, no override, no error and state
    // Unavailable gives Error severity.
    val severity = if (if (statusOverride != null) statusOverride.isError else hasError || robotState == RobotState.Unavailable) {
        StatusSeverity.Error
    } else {
        StatusSeverity.Normal
    }
    val currentError = robot.error
    // Without an override, support is offered for Unavailable or for a present error whose
    // isCritical() is true. A non-critical error alone does not show it.
    val showSupport = if (statusOverride != null) {
        statusOverride.showSupport
    } else {
        robotState == RobotState.Unavailable || currentError != null && currentError.isCritical()
    }
    // The topic falls back to RobotDisplayHelper even when an override exists but leaves its own
    // topic null.
    val supportTopic = statusOverride?.supportTopic ?: RobotDisplayHelper.supportTopic(robotState, currentError)
    // The click handler receives the same override and error values that produced the displayed
    // status.
    RobotStatusHero(
        name = robot.name,
        onVisibilityChange = onVisibilityChange,
        title = title,
        severity = severity,
        localLabel = localLabel,
        remoteLabel = remoteLabel,
        isOffline = isOffline,
        messages = messages,
        showSupport = showSupport,
        supportTopic = supportTopic,
        onClick = {
            CleaningCommandHandler.onStatusClick(statusOverride, robot, onOpenFaq, currentError, actionViewModel)
        },
        chips = chips
    )
}

/**
 * Shows the live map, choosing the view by the appliance type's ordinal. Ordinal 15 draws
 * LiveMapView from robot.liveMap. Ordinals 16 and 17 draw RoomMapView from mapInfo.liveMap with
 * the given controller. Any other ordinal leaves the padded column empty. Both map branches show a
 * centred loading indicator until their map data is non-null.
 */
@Composable
internal fun RobotMapSection(
    robot: ApplianceWrapper,
    stateRepository: RobotStateRepository,
    mapController: MapController
) {
    Column(
        modifier = Modifier
            .offset(y = -AppTheme.spacing.xs)
            .padding(
                start = AppTheme.spacing.screenPadding,
                end = AppTheme.spacing.screenPadding,
                bottom = AppTheme.spacing.l
            )
    ) {
        // Because the match is on ordinal, reordering or inserting ApplianceType entries changes
        // which branch a type takes.
        when (robot.applianceType.ordinal) {
            15 -> {
                val liveMap = robot.liveMap
                if (liveMap == null) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                } else {
                    LiveMapView(robot, liveMap, MapMode.Live, RobotStateRepository.hasError(robot), false)
                }
            }
            16, 17 -> {
                val mapInfo = robot.mapInfo
                if (mapInfo?.liveMap == null) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                } else {
                    val liveMap = mapInfo?.liveMap ?: LiveMapData()
                    RoomMapView(robot, liveMap, MapMode.Live, mapController)
                }
            }
            else -> {}
        }
    }
}

/**
 * Fills the top summary card with three strings: cleaned area, cleaning duration and last cleaning
 * time. Each falls back to "-" when its value is missing.
 */
@Composable
internal fun CleaningSummary(robot: ApplianceWrapper) {
    val translator = Translator()
    val statusHelper: VacuumStatusHelper = koin().get()
    val helperTranslator = statusHelper.translator
    val area = robot.cleanedArea
    var label = "-"
    // The area is rounded by the unit formatter, then formatted with the metric or imperial
    // template depending on the user's area unit. Null or Double.MIN_VALUE gives "-".
    val cleanedArea = if (area != null && area != Double.MIN_VALUE) {
        val unitFormatter = statusHelper.unitFormatter
        val roundedArea = unitFormatter.roundArea(area)
        helperTranslator.format(
            if (unitFormatter.areaUnit() == AreaUnit.SquareMeter) textKey("Surface_AreaUnit_Value_Metric")
            else textKey("Surface_AreaUnit_Value_Imperial"),
            roundedArea.toString()
        )
    } else {
        "-"
    }
    val duration = robot.cleaningDurationMinutes
    // The duration goes into the minutes template as a plain integer string. Null or Int.MIN_VALUE
    // gives "-".
    val cleaningDuration = if (duration != null && duration != Int.MIN_VALUE) {
        helperTranslator.format(textKey("Cleaning_Timer_Minutes"), duration.toString())
    } else {
        "-"
    }
    val dateFormatter = DateFormatter()
    val timeZone = robot.timeZone
    val lastCleaning = robot.lastCleaningTime
    if (lastCleaning != null) {
        // Seconds are dropped here but kept on lastCleaning, so the rounding below can still read
        // them. Example: 10:14:45 becomes 10:14:00 and gains one minute because 45 is at least 30.
        // It is then read as a UTC instant and converted to the robot's timeZone. 10:14:29 stays
        // at 10:14.
        val truncated = LocalDateTime(
            lastCleaning.year,
            lastCleaning.monthNumber,
            lastCleaning.dayOfMonth,
            lastCleaning.hour,
            lastCleaning.minute,
            0
        )
        // Round to the nearest minute, then shift into the robot's time zone
        val rounded = truncated.toInstant(TimeZone.UTC)
            .plus(
                if (lastCleaning.second >= 30) 1.toDuration(DurationUnit.MINUTES)
                else 0.toDuration(DurationUnit.MINUTES)
            )
            .toLocalDateTime(timeZone)
        // The rounded time goes through its string form and back through the parser. If parsing
        // returns null, the label stays "-".
        val parsed = DateFormatter.parseLocalDateTime(rounded.toString())
        if (parsed != null) {
            label = dateFormatter.formatDateTime(parsed)
        }
    }
    // The card is lifted by the extra-small spacing, the same upward offset the map section uses,
    // and is drawn as the top card with no icon.
    val content = summaryCardContent(cleanedArea, cleaningDuration, label, translator)
    Box(modifier = Modifier.offset(y = -AppTheme.spacing.xs)) {
        InfoCard(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding),
            position = CardPosition.TOP,
            icon = null,
            content = content
        )
    }
}

/**
 * Lists the robot's saved maps under a header that opens the maps screen. Loading takes
 * precedence, then an empty list shows the empty state, and otherwise each map becomes a row.
 * showMap is passed as enabled to both the header and the list, but the loading and empty views
 * ignore it.
 */
@Composable
internal fun MapsSection(
    robot: ApplianceWrapper,
    showMap: Boolean,
    navController: NavController,
    actionViewModel: ActionViewModel,
    isLoading: Boolean
) {
    // The translator is remembered across recompositions, while the ColorProvider two lines down
    // is built anew on each one.
    val translator = remember { Translator() }
    val analytics: AnalyticsTracker = koinInject()
    val colorProvider = ColorProvider()
    Column(
        modifier = Modifier
            .padding(top = AppTheme.spacing.xl)
            .background(AppTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding),
            iconRes = 2131165767,
            title = translator.localized("Remote_Maps_Header"),
            enabled = showMap,
            onClick = { CleaningCommandHandler.openMaps(navController, robot, analytics, colorProvider) }
        )
        // A robot without mapInfo, or with null maps, is treated as having no maps.
        val maps = robot.mapInfo?.maps ?: emptyList()
        if (isLoading) {
            EmptyStateView(
                Modifier.padding(horizontal = AppTheme.spacing.screenPadding),
                EmptyStateConfig(isLoading = true)
            )
        } else if (maps.isEmpty()) {
            EmptyStateView(
                Modifier.padding(horizontal = AppTheme.spacing.screenPadding),
                EmptyStateConfig(title = localize(textKey("Remote_Maps_EmptyState_Header")))
            )
        } else {
            // Each row's click captures its own map, so tapping a row opens the map that row
            // shows.
            val items = maps.fastMap { map ->
                ListItemData(
                    title = map.name,
                    onClick = { CleaningCommandHandler.openMap(map, actionViewModel, robot, navController) }
                )
            }
            ActionList(enabled = showMap, items = items)
        }
    }
}

/**
 * Shows the newest cleaning runs under a header that opens the full history. A null list is
 * treated as empty, and loading and empty each have their own state view.
 */
@Composable
internal fun RobotHistory(
    list: List<CleaningHistoryEntry>?,
    isLoading: Boolean,
    navController: NavController,
    actionViewModel: ActionViewModel,
    robot: ApplianceWrapper
) {
    val analytics: AnalyticsTracker = koinInject()
    val colorProvider = ColorProvider()
    Column(
        modifier = Modifier.background(AppTheme.colors.background).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the maps header, this header takes no enabled flag, so history can always be
        // opened.
        SectionHeader(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding),
            iconRes = 2131165767,
            title = localize(textKey("Remote_History_Title")),
            onClick = { CleaningCommandHandler.openHistory(navController, robot, analytics, colorProvider) }
        )
        // Only the ten most recent entries are listed
        val entries = list?.sortedByDescending { it.timestamp }?.take(10) ?: emptyList()
        // While the screen refreshes, the history section shows its loading state.
        if (isLoading) {
            // The loading view reuses the empty-state body text as its title. The same text
            // therefore stays in place if loading ends with no entries.
            EmptyStateView(
                Modifier.padding(horizontal = AppTheme.spacing.screenPadding),
                EmptyStateConfig(title = localize(textKey("Remote_History_EmptyState_Body")), isLoading = true)
            )
        } else if (entries.isEmpty()) {
            EmptyStateView(
                Modifier.padding(horizontal = AppTheme.spacing.screenPadding),
                EmptyStateConfig(title = localize(textKey("Remote_History_EmptyState_Body")))
            )
        } else {
            // Rows follow the sorted order above. With fifteen entries in any order, the ten
            // newest by timestamp appear, newest first, each with the date label and then the
            // duration label as subtitles.
            val items = entries.fastMap { entry ->
                ListItemData(
                    title = entry.title,
                    subtitles = listOf(entry.dateLabel, entry.durationLabel),
                    size = ItemSize.LARGE,
                    onClick = {
                        CleaningCommandHandler.openHistoryEntry(
                            actionViewModel,
                            navController,
                            entry,
                            robot,
                            analytics,
                            colorProvider
                        )
                    }
                )
            }
            ActionList(items = items)
        }
    }
}

/**
 * Entry point for the expanded robot screen. It collects the store state, looks up the robot by
 * pncId and navigates to "home" when no robot is found. Otherwise it creates state shared by both
 * halves of a BottomSheetLayout: the sheet content, dialog title and message, sheet visibility and
 * the sheet state. The sheet lambda comes first and the main content second.
 */
@Composable
internal fun RobotExpandedView(
    actionViewModel: ActionViewModel,
    navController: NavController,
    pncId: String,
    routeAction: ExpandedViewRouteAction,
    onMeatballMenuClick: () -> Unit
) {
    val logger: Logger = koinInject()
    val stateRepository: RobotStateRepository = koin().get()
    val statusHelper: VacuumStatusHelper = koin().get()
    // Each new store state recomposes this function, and the lookup may then return a different
    // robot object for the same pncId.
    val appState = actionViewModel.store.state.asStateFlow().collectAsState()
    val robot = appState.value.appliances.current.find(pncId) as? ApplianceWrapper
    // When the robot is missing, the effect keyed on pncId logs and navigates once per id. The
    // early return keeps every remember below from running in that composition.
    if (robot == null) {
        LaunchedEffect(pncId) {
            logger.error("RvcGeneralExpandedView: rvcGeneral is null", null, null)
            navController.navigate("home")
        }
        return
    }
    StatusBarColorEffect(ColorProvider().statusBarColor())
    val sheetContent = remember { mutableStateOf<CleanSheetContent?>(null) }
    val isSheetVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val translator = Translator()
    val isOnboardingPending = appState.value.robotPreferences.isOnboardingPending(robot.pncId)
    val stationInfo = stationInfo(robot)
    val dialogTitle = remember { mutableStateOf<String?>(null) }
    val dialogMessage = remember { mutableStateOf<String?>(null) }
    // The content side never receives the dialog state holders. It writes through this callback,
    // and the sheet is given the same two holders to read.
    val onShowDialog: (String?, String?) -> Unit = { title, message ->
        dialogTitle.value = title
        dialogMessage.value = message
    }
    val sheetState = rememberBottomSheetState()
    // Each time the screen resumes, the handler's refresh runs for this pncId.
    OnResumeEffect { CleaningCommandHandler.refresh(actionViewModel, pncId) }
    BottomSheetLayout(
        {
            RobotExpandedSheet(
                robot,
                stationInfo,
                navController,
                actionViewModel,
                translator,
                statusHelper,
                scope,
                sheetState,
                dialogTitle,
                dialogMessage,
                sheetContent,
                pncId,
                isOnboardingPending,
                isSheetVisible
            )
        },
        {
            RobotExpandedContent(
                actionViewModel,
                navController,
                robot,
                stateRepository,
                statusHelper,
                routeAction,
                onMeatballMenuClick,
                sheetState,
                onShowDialog,
                appState,
                sheetContent
            )
        }
    )
}

/**
 * Lays out the expanded screen: a top bar with a back button and menu, a scrim tied to the bottom
 * sheet, a command bottom bar and the body. It derives the first-time flow flags, the refresh
 * state and the cleaning and finished flags from appState and the robot. It passes its own scroll
 * state and coroutine scope to the bottom bar.
 */
@Composable
internal fun RobotScaffold(
    actionViewModel: ActionViewModel,
    navController: NavController,
    robot: ApplianceWrapper,
    stateRepository: RobotStateRepository,
    statusHelper: VacuumStatusHelper,
    appState: AppState,
    showMenu: Boolean,
    onMeatballMenuClick: () -> Unit,
    onSheetContentChange: (CleanSheetContent?) -> Unit,
    sheetState: BottomSheetState,
    onHeroVisibilityChange: (Boolean) -> Unit,
    onShowDialog: (String?, String?) -> Unit
) {
    // isHeroVisible starts true, so the top bar title is empty when the screen first appears. The
    // state object itself is handed to RobotExpandedBody.
    val isHeroVisible = remember { mutableStateOf(true) }
    val applianceState = appState.appliances.current
    val stationInfo = stationInfo(robot)
    val preferences = appState.robotPreferences
    val pncId = robot.pncId
    val robotFlags = preferences.flags
    // A flag counts as shown only when the preferences hold true for this robot's pncId under that
    // exact key. A missing robot entry, onboarding map or key reads as false.
    val firstCleaningFlowShown =
        robotFlags?.get(pncId)?.onboarding?.shown?.get("robot_first_cleaning_flow_shown") ?: false
    val firstMoppingFlowShown =
        robotFlags?.get(pncId)?.onboarding?.shown?.get("midas_first_mopping_flow_shown") ?: false
    // The body is told it is refreshing while either the appliance list is refreshing or a sync is
    // running.
    val isRefreshing = applianceState.isRefreshing || appState.sync.isSyncing
    val scrollState = rememberScreenScrollState()
    val scope = rememberCoroutineScope()
    val robotState = robot.robotState
    val isCleaning = VacuumStatusHelper.isCleaning(robotState)
    // isFinished is true for exactly these six states and is computed once here before being
    // passed to the body.
    val isFinished = robotState in listOf(
        RobotState.JustCleaned,
        RobotState.RecentlyCleaned,
        RobotState.CleanedLongTimeAgo,
        RobotState.NeverUsed,
        RobotState.Pitstop,
        RobotState.Error
    )
    val translator: Translator = koinInject()
    val screenStyle = ExpandedScreenStyle
    // The title only shows once the hero section has scrolled out of view
    val title = if (!isHeroVisible.value) robot.name else ""
    val userSettings = appState.userSettings
    ExpandedScreen(
        title = title,
        navigationIcon = backNavigationIcon(navController::popBackStack),
        action = MeatballMenuAction(showMenu, onMeatballMenuClick),
        overlay = { BottomSheetScrim(sheetState) },
        style = screenStyle,
        bottomBar = {
            RobotBottomBar(
                robot,
                applianceState,
                userSettings,
                actionViewModel,
                navController,
                statusHelper,
                firstCleaningFlowShown,
                firstMoppingFlowShown,
                scrollState,
                scope
            )
        },
        content = {
            RobotExpandedBody(
                navController,
                stationInfo,
                actionViewModel,
                robot,
                isCleaning,
                statusHelper,
                stateRepository,
                appState,
                translator,
                onHeroVisibilityChange,
                onSheetContentChange,
                onShowDialog,
                isFinished,
                applianceState,
                userSettings,
                isRefreshing,
                isHeroVisible
            )
        }
    )
}

/**
 * Draws the command buttons for the commands that VacuumStatusHelper allows for the robot's state
 * and error. One command gives a centred button with an optional settings button beside it. Two
 * commands give equal-width buttons side by side. Zero, or three or more, draw nothing.
 */
@Composable
internal fun RobotActionButtons(
    robot: ApplianceWrapper,
    enabled: Boolean,
    actionViewModel: ActionViewModel,
    navController: NavController,
    statusHelper: VacuumStatusHelper,
    firstCleaningFlowShown: Boolean,
    firstMoppingFlowShown: Boolean,
    scrollState: ScrollState,
    scope: CoroutineScope,
    onGoToFirstTimeMoppingFlow: () -> Unit,
    onGoToFirstTimeCleaningFlow: () -> Unit,
    onGoToFirstSpotCleaningInterstitial: () -> Unit
) {
    // Remote control must be exactly Enabled; any other state puts every button here into its
    // loading state.
    val isRemoteEnabled = VacuumStatusHelper.remoteControlState(robot, true) == RemoteControlState.Enabled
    val commands = VacuumStatusHelper.availableCommands(robot.robotState, robot.error)
    var settingsButtonWidth by remember { mutableStateOf(0) }
    var mainButtonOffset by remember { mutableStateOf(0) }
    when (commands.size) {
        1 -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The single command drives both the button and whether the settings button
                    // appears. The button is emphasised unless the command is Cancel.
                    val command = commands[0]
                    // The settings button is never shown for WellbeingMidas, and for other types
                    // it appears only next to a Start command.
                    val showSettingsButton = when (robot.applianceType) {
                        ApplianceType.WellbeingMidas -> false
                        else -> command == Command.Start
                    }
                    // Shift the main button so the pair stays centred when the settings button is shown
                    RemoteControlButton(
                        Modifier
                            .onSizeChanged {
                                // Example: a settings button 96 px wide makes this 48, and the
                                // offset lambda then moves the main button 48 px left. Without the
                                // settings button the offset is 0. The offset lambda reads the
                                // state during placement.
                                mainButtonOffset = if (showSettingsButton) settingsButtonWidth / 2 else 0
                            }
                            .offset { IntOffset(-mainButtonOffset, 0) },
                        actionViewModel,
                        statusHelper,
                        robot,
                        robot.pncId,
                        commands[0],
                        isRemoteEnabled,
                        scrollState,
                        scope,
                        commands[0] != Command.Cancel,
                        enabled,
                        firstCleaningFlowShown,
                        firstMoppingFlowShown,
                        onGoToFirstTimeCleaningFlow,
                        onGoToFirstTimeMoppingFlow
                    )
                    if (showSettingsButton) {
                        // The settings button is placed at the end of the Box and reports its
                        // measured width, which feeds the main button's offset. It shares the main
                        // button's loading state.
                        AppButton(
                            modifier = Modifier
                                .semantics { role = Role.Button }
                                .padding(start = AppTheme.spacing.xxxs)
                                .align(Alignment.CenterEnd)
                                .onSizeChanged { settingsButtonWidth = it.width },
                            iconRes = 2131166984,
                            style = ButtonStyle.SUBTLE,
                            size = ButtonSize.LARGE,
                            loading = !isRemoteEnabled,
                            onClick = {
                                CleaningCommandHandler.onSettingsClick(
                                    statusHelper,
                                    robot,
                                    onGoToFirstSpotCleaningInterstitial,
                                    actionViewModel,
                                    navController
                                )
                            }
                        )
                    }
                }
            }
        }
        // With two commands, the first is drawn subtle and the second emphasised, with small
        // spacing between them.
        2 -> {
            Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.m)) {
                RemoteControlButton(
                    Modifier.weight(1f),
                    actionViewModel,
                    statusHelper,
                    robot,
                    robot.pncId,
                    commands[0],
                    isRemoteEnabled,
                    scrollState,
                    scope,
                    false,
                    enabled,
                    firstCleaningFlowShown,
                    firstMoppingFlowShown,
                    onGoToFirstTimeCleaningFlow,
                    onGoToFirstTimeMoppingFlow
                )
                Spacer(Modifier.width(AppTheme.spacing.s))
                RemoteControlButton(
                    Modifier.weight(1f),
                    actionViewModel,
                    statusHelper,
                    robot,
                    robot.pncId,
                    commands[1],
                    isRemoteEnabled,
                    scrollState,
                    scope,
                    true,
                    enabled,
                    firstCleaningFlowShown,
                    firstMoppingFlowShown,
                    onGoToFirstTimeCleaningFlow,
                    onGoToFirstTimeMoppingFlow
                )
            }
        }
        else -> {}
    }
}


/**
 * Returns the span covering the text under both the start rectangle and the end rectangle, or
 * TextRange.Zero when either rectangle covers no text at the given
 * granularity.
 */
internal fun combinedRange(state: LegacyTextFieldState, start: Rect, end: Rect, granularity: TextGranularity): TextRange {
  val startRange = getCharacterRange(state, start, granularity)
  if (startRange.collapsed) {
    return TextRange.Zero
  }
  // The end rectangle is measured only after the start rectangle has matched some text.
  val endRange = getCharacterRange(state, end, granularity)
  if (endRange.collapsed) {
    return TextRange.Zero
  }
  // Example: a start range of 2..5 and an end range of 8..12 give 2..12. Because min and max are
  // taken, the order of the two rectangles does not matter.
  return TextRange(minOf(startRange.start, endRange.start),
        maxOf(startRange.end, endRange.end))
}


/**
 * Reports whether the bidi direction changes at offset. At a line's start or end, it compares the
 * paragraph direction with the run direction there. Anywhere else it compares the run direction at
 * offset with the one just before. Offset is then past the line start, so offset - 1 still lies on
 * the same line.
 */
public fun isWordStart(layoutResult: TextLayoutResult, offset: Int): Boolean {
  val line = layoutResult.getLineForOffset(offset)
  if (offset == layoutResult.getLineStart(line) || offset == layoutResult.getLineEnd(line, false)) {
    return layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
  }
  return layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
}

/**
 * Builds the result through copy, replacing only the flow's isTokenBound with flag.
 */
internal fun copyWithFlag(state: SetupViewState, flag: Boolean): SetupViewState {
  return state.copy(flow = state.flow.copy(isTokenBound = flag))
}


/**
 * Returns the index of the line under the point, not a character offset, or -1. The point is
 * rejected when it lies outside that line's vertical band or outside the text width, each widened
 * by the handwriting line margin (0 without a ViewConfiguration). Example: a line from 100 to 140
 * with a margin of 16 accepts y from 84 to 156, so y = 160 gives -1.
 */
public fun hitTestOffset(multiParagraph: MultiParagraph, offset: Offset, viewConfiguration: ViewConfiguration?): Int {
    val padding = viewConfiguration?.handwritingGestureLineMargin ?: 0f
    val line = multiParagraph.getLineForVerticalPosition(offset.y)
    // The vertical test uses the bounds of the line that was found, so a point farther than the
    // margin from that line's top or bottom yields -1.
    return if (offset.y < multiParagraph.getLineTop(line) - padding || offset.y > multiParagraph.getLineBottom(line) + padding) {
      -1
    } else if (offset.x < -padding || offset.x > multiParagraph.width + padding) {
      -1
    } else {
        line
    }
}


/**
 * Returns the range of text whose characters have their centres inside rect, at the given
 * granularity. It returns TextRange.Zero when the field has no layout result or no layout
 * coordinates yet. rect is in screen coordinates; translating it by the local position of the
 * screen origin moves it into the field's local space.
 */
internal fun getCharacterRange(state: LegacyTextFieldState, rect: Rect, granularity: TextGranularity): TextRange {
  val multiParagraph = state.layoutResult?.value?.multiParagraph
  val coordinates = state.layoutCoordinates
  return if (multiParagraph != null && coordinates != null) {
    multiParagraph.getRangeForRect(
        rect.translate(coordinates.screenToLocal(Offset.Zero)),
        granularity,
        TextInclusionStrategy.ContainsCenter
    )
  } else {
    TextRange.Zero
  }
}

/**
 * Delegates to the current step's own isEnabled(), so the enabling rules are kept on each step
 * type.
 */
internal fun isEnabled(state: SetupViewState): Boolean {
  return state.flow.currentStep.isEnabled()
}


/**
 * True only for code points that isSpaceLike accepts, and only when their Character.getType value
 * is neither of the two listed numbers and the code point is not 10.
 */
public fun isBlankSeparator(codePoint: Int): Boolean {
    return if (isSpaceLike(codePoint)) {
        val type = Character.getType(codePoint)
        if (type != 14 && type != 13 && codePoint != 10) {
          true
        } else {
          false
        }
    } else {
      false
    }
}


/**
 * True only while the flow's current step is a BindingStep; no text is examined.
 */
public fun isPunctuationTokenSeparator(state: SetupViewState): Boolean {
    return state.flow.currentStep is BindingStep
}

/**
 * enabled chooses which step is inspected: the last step in the list when true, the current step
 * when false. Only device and network selection steps can report selected. Any other step, or an
 * empty step list when enabled is true, gives false.
 */
public fun isSelected(state: SetupViewState, enabled: Boolean): Boolean {
  val flow = state.flow
  val step = if (enabled) flow.steps.lastOrNull() else flow.currentStep
  return when (step) {
    is DeviceSelectionStep -> step.isSelected
    is NetworkSelectionStep -> step.isSelected
    else -> false
  }
}


/**
 * True when the code point's Character.getType value is one of the seven listed numbers; any other
 * type gives false.
 */
public fun isPunctuation(codePoint: Int): Boolean {
  val type = Character.getType(codePoint)
  return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 ||
      type == 21
}

/**
 * True for any status other than S0_NONE, including SCANNING_FOR_APPLIANCE, so whenever isScanning
 * is true this is true as well.
 */
public fun hasActiveStatus(state: SetupViewState): Boolean {
    return state.flow.currentStep.status() != ScanStatus.S0_NONE
}

public fun isScanning(state: SetupViewState): Boolean {
    return state.flow.currentStep.status() == ScanStatus.SCANNING_FOR_APPLIANCE
}

/**
 * Accepts whatever Character.isWhitespace accepts, plus the one extra code point written as a
 * literal.
 */
public fun isSpaceLike(codePoint: Int): Boolean {
  return Character.isWhitespace(codePoint) || codePoint == 0xA0
}

/**
 * Passes the content and the two callbacks to ContentContainer in the order given, without
 * checking them.
 */
public fun createContainer(content: ContainerContent, first: (Any?) -> Unit, second: (Any?) -> Unit): ContentContainer {
    return ContentContainer(content, first, second)
}
