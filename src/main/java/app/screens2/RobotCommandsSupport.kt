package app.screens2

import androidx.compose.foundation.ScrollState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appliance32.PingAppliance
import app.cleaning.ui.CleaningCommandHandler
import app.cooking.ui.StatusOverride
import app.dalvolia.VacuumStatusHelper
import app.robot.model.CleaningHistoryEntry
import app.ui.theme.ColorProvider
import cleaning.ApplianceWrapper
import cleaning.RobotMapGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wellbeing.Command

// What RobotScreens.kt's buttons and rows do, under the names it calls them by on
// CleaningCommandHandler: the robot's commands and the screens its sections open.

/**
 * Sends [command] to the robot [pncId]. A first start goes to the first-cleaning flow instead
 * (and, with the mop attached, to the first-mopping flow) until the user has seen it; after a
 * command the screen scrolls back to the top, where the robot's status shows.
 */
fun CleaningCommandHandler.Companion.onCommand(
    statusHelper: VacuumStatusHelper,
    robot: ApplianceWrapper,
    command: Command,
    firstCleaningFlowShown: Boolean,
    firstMoppingFlowShown: Boolean,
    actionViewModel: ActionViewModel,
    pncId: String,
    onGoToFirstTimeCleaningFlow: () -> Unit,
    onGoToFirstTimeMoppingFlow: () -> Unit,
    scope: CoroutineScope,
    scrollState: ScrollState,
) {
    when {
        command == Command.Start && !firstCleaningFlowShown -> onGoToFirstTimeCleaningFlow()
        command == Command.Start && robot.mopAttached == true && !firstMoppingFlowShown -> onGoToFirstTimeMoppingFlow()
        else -> {
            actionViewModel.sendCommand(pncId, command, emptyList<Any>())
            scope.launch { scrollState.animateScrollTo(0) }
        }
    }
}

/** A tap on the robot's status opens its help (the FAQ). */
fun CleaningCommandHandler.Companion.onStatusClick(
    statusOverride: StatusOverride?,
    robot: ApplianceWrapper,
    onOpenFaq: () -> Unit,
    error: RobotError?,
    actionViewModel: ActionViewModel,
) {
    onOpenFaq()
}

private fun AnalyticsTracker.tap(name: String) =
    track(AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", mapOf(name to " ")))

/** Opens the list of the robot's maps. */
fun CleaningCommandHandler.Companion.openMaps(
    navController: NavController,
    robot: ApplianceWrapper,
    analytics: AnalyticsTracker,
    colorProvider: ColorProvider,
) {
    analytics.tap("maps_header")
    navController.navigate("rvcMapsListViewRoute/${robot.id}")
}

/** Opens one of the robot's maps. */
fun CleaningCommandHandler.Companion.openMap(
    map: RobotMapGroup,
    actionViewModel: ActionViewModel,
    robot: ApplianceWrapper,
    navController: NavController,
) {
    navController.navigate("rvcEditMapViewRoute/${android.net.Uri.encode(map.name)}/${robot.id}")
}

/** Opens the robot's cleaning history. */
fun CleaningCommandHandler.Companion.openHistory(
    navController: NavController,
    robot: ApplianceWrapper,
    analytics: AnalyticsTracker,
    colorProvider: ColorProvider,
) {
    analytics.tap("history_header")
    navController.navigate("rvcHistoryExpandedViewRoute/${robot.id}")
}

/**
 * Opens one cleaning of the robot's history: a Pure i9 cleaning by its history id, as
 * app.country.select.CapturedAction (kind 11) opens it and app.ui10.ScreenHelpers' history cleaning
 * screen finds it; another (a Midas cleaning) by when it started, as app.account.ActionDispatcher
 * (kind 12) names a Midas session.
 */
fun CleaningCommandHandler.Companion.openHistoryEntry(
    actionViewModel: ActionViewModel,
    navController: NavController,
    entry: CleaningHistoryEntry,
    robot: ApplianceWrapper,
    analytics: AnalyticsTracker,
    colorProvider: ColorProvider,
) {
    analytics.tap("history_entry")
    val cleaning = (entry as? RobotHistoryEntry)?.cleaning
    if (cleaning is wellbeing.WellbeingRvcI9HistoryCleaning2 || cleaning is wellbeing.WellbeingRvcI9HistoryCleaning) {
        navController.navigate("rvcI9HistoryDetailedView/${tracking.routeSegment(cleaning.getUnitLabel())}/${robot.id}")
    } else {
        navController.navigate("rvcMidasHistoryDetailedView/${common.RouteDates.encode(entry.timestamp)}/${robot.id}")
    }
}

/** Asks the store for the current state of the robot [pncId]. */
fun CleaningCommandHandler.Companion.refresh(actionViewModel: ActionViewModel, pncId: String) {
    actionViewModel.dispatch(PingAppliance(actionViewModel.store.state.value.appliances.current.find(pncId)))
}

/** The settings button next to Start: the first spot-cleaning interstitial comes first. */
fun CleaningCommandHandler.Companion.onSettingsClick(
    statusHelper: VacuumStatusHelper,
    robot: ApplianceWrapper,
    onGoToFirstSpotCleaningInterstitial: () -> Unit,
    actionViewModel: ActionViewModel,
    navController: NavController,
) {
    onGoToFirstSpotCleaningInterstitial()
}
