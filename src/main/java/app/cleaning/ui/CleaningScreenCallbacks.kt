package app.cleaning.ui

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.ApplianceType
import app.appliance32.SendCleaningCommandGeneral
import app.appliance32.WellbeingRvcState
import app.care.debugmenu.AppState
import app.dalvolia.VacuumStatusHelper
import app.viewmodel2.FlowViewModel
import cleaning.BooleanFeature
import cleaning.CleaningType
import cleaning.FeatureKey2
import cleaning.MopRoute
import model.RobotMapEntry
import robotmap.MapRoomData
import wellbeing.Command
import wellbeing.EnableState

// The cleaning screen's (CleaningScreenContent) callbacks and reads.

/** The header's toggle (kind 1): a cleaning robot pauses, an idle one starts ([SendCleaningCommandGeneral] to [actions]). */
class RobotToggleAction(val actions: ActionViewModel, val robotState: BooleanFeature, val kind: Int) : () -> Unit {
    override fun invoke() {
        val command = if (robotState.enabled) {
            SendCleaningCommandGeneral(robotState.applianceId, FeatureKey2.Pause, Command.Pause)
        } else {
            SendCleaningCommandGeneral(robotState.applianceId, FeatureKey2.Play, Command.Start)
        }
        actions.dispatch(command)
    }
}

/** The zones' callbacks (kind 0 a zone switched on or off, 1 the zones reordered): sends the command it is handed to [actions]. */
class ZoneDispatchAction(val actions: ActionViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(command: Any?) {
        if (command != null) actions.dispatch(command)
    }
}

/** A zone's navigation: goes to the route it is handed; with none, the robot's state goes to [onRetry]. */
class ZoneNavigationAction(
    val robotState: BooleanFeature,
    val onRetry: (Any?, Any?) -> Unit,
    val onPrimaryAction: (Any) -> Unit,
    val onSecondaryAction: (Any) -> Unit,
    val navController: NavController,
) : (Any?) -> Unit {
    override fun invoke(route: Any?) {
        if (route is String) navController.navigate(route) else onRetry(robotState, route)
    }
}

/** Opens the robot's map (kind 3): its map editor route for the active map. */
class RobotNavigationAction(val navController: NavController, val robotState: BooleanFeature, val kind: Int) : () -> Unit {
    override fun invoke() {
        val map = robotState.activeMap ?: return
        navController.navigate("zalbeLioDetailedViewRoute/${map.id}/${robotState.applianceId}")
    }
}

/** A map is shown for a robot with a cleaning type, an active map and the map's data. */
internal fun VacuumStatusHelper.isMapAvailable(type: ApplianceType?, cleaningType: CleaningType, activeMap: RobotMapEntry?, mapData: Any?): Boolean =
    type != null && cleaningType != CleaningType.NotSet && activeMap != null && mapData != null

/** The controls take input once the robot's type is known. */
internal fun VacuumStatusHelper.controlState(robotState: BooleanFeature, strict: Boolean): EnableState =
    if (robotState.applianceType != null) EnableState.Enabled else EnableState.Disabled

/** The mop routes a user can choose. */
internal fun VacuumStatusHelper.availableRoutes(current: MopRoute?, smartMop: Boolean, includeCurrent: Boolean): List<MopRoute> =
    MopRoute.available()

/** The map of the app state: its room map. */
internal val AppState.mapConfig: MapRoomData
    get() = sytanixMapState

/** The robot screens load while their data, history or languages are on the way. */
internal val WellbeingRvcState.isLoading: Boolean
    get() = isAltaRoDataLoading || isHistoryDataLoading || isLoadingLanguages

/** The store is loading while it processes a robot's cleaning command. */
internal val FlowViewModel.isLoading: Boolean
    get() = (currentState as? AppState)?.wellbeingRvcState?.isProcessingCleaningCommand == true

/** Robot types with a dock to stand on. */
internal fun ApplianceType?.supportsDock(): Boolean =
    this == ApplianceType.WellbeingGordias || this == ApplianceType.WellbeingCybele

/** Robot types that clean along edges. */
internal fun ApplianceType?.hasEdgeCleaning(): Boolean = this == ApplianceType.WellbeingGordias
