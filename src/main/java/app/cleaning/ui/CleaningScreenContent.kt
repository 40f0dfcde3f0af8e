/*
 * Builds the live-cleaning screen as one Compose column: a top bar, a robot header, an optional
 * map area, the cleaning control panel and an optional footer. The class takes every input through
 * its constructor and reads robot data from the controller's robot, status helper and app-state
 * store each time Content recomposes. Values are derived from that data in place and passed down
 * by position to CleaningControls.ControlPanel. Remembered callback objects that wrap the
 * dispatcher, the navigation controller and the two action lambdas go down with them. Explore
 * Clean skips the control panel, and the showMap and showFooter flags gate the map area and the
 * footer.
 */
package app.cleaning.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.VacuumStatusHelper
import app.api.Keys
import app.appliance.model.ApplianceType
import app.callbacks.CallbackPairAction
import app.capability.Availability
import wellbeing.EnableState as FeatureState
import wellbeing.Visibility
import app.capability.options.CleaningModeOption
import app.cards.MessageCardState
import app.care.debugmenu.AppState
import app.cleaning.controls.CleaningControls
import app.cleaning.controls.MessageCards
import app.cleaning.header.HeaderComposables
import app.commands.DispatcherCommand
import app.connectivity2.LabelResolver
import app.connectivity2.resolve
import app.dispatch.DispatcherCallback
import app.map.cleaning.CleaningMapComposables
import app.map.cleaning.Indicators
import androidx.navigation.NavController
import app.result.RvcApplianceController3 as RvcApplianceController
import app.appliance14.StateSetterLambda
import theme.AppTheme
import app.progress.MaterialTheme as ColorRole
import app.theme.sizes.IndicatorSize
import app.viewmodel2.FlowViewModel
import app.appliance32.WellbeingRvcState
import cleaning.BooleanFeature
import cleaning.CleaningStatus
import cleaning.CleaningType
import cleaning.DockType
import cleaning.MopMode
import cleaning.MopRoute
import cleaning.ProbeParameterKey
import cleaning.Spacing

/**
 * Keeps no state of its own beyond these values; sessionState is the only mutable input and is
 * only handed to the top bar's session setter. statusHelper here is the constructor's helper,
 * distinct from robotStore.statusHelper, which Content reads under the name helper; each is used
 * for different checks below.
 */
internal class CleaningScreenContent(
    private val navigationState: NavController,
    private val robotStore: RvcApplianceController,
    private val actionDispatcher: ActionViewModel,
    private val robotState: BooleanFeature,
    private val showMap: Boolean,
    private val statusHelper: VacuumStatusHelper,
    private val visibilityRules: RobotDisplayHelper,
    private val appSettings: AppState,
    private val stringResolver: LabelResolver,
    private val onPrimaryAction: (Any) -> Unit,
    private val onSecondaryAction: (Any) -> Unit,
    private val onRetry: (Any?, Any?) -> Unit,
    private val showFooter: Boolean,
    private val robotConfig: FlowViewModel,
    private val featureFlags: WellbeingRvcState,
    private val showDebugOverlay: Boolean,
    private val sessionState: MutableState<Any?>,
) {
    /**
     * Recomputes every derived value on each recomposition; only the callback objects are cached
     * with remember, so they keep identity until one of their keys changes.
     */
    @Composable
    fun Content() {
        // Full width, height wraps its children from the top, and each child is centred
        // horizontally.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Remembered without keys, so the setter built from the first sessionState is kept for
            // as long as this composable stays in the composition, even if a different state
            // object is passed later.
            val onSessionSelected = remember { StateSetterLambda(8, sessionState) }
            HeaderComposables.TopBar(
                navController = navigationState,
                onSessionSelected = onSessionSelected,
            )

            // robot, capabilities and helper are read once here and shared by the header logic and
            // the control panel below.
            val robot = robotStore.robot
            val capabilities = robot.capabilities
            val helper = robotStore.statusHelper
            // The busy header is only shown for robots that support Find Me
            val mapVisible = if (capabilities?.getOrNull(ProbeParameterKey.FindMe) != null) {
                Visibility.Visible
            } else {
                Visibility.Invisible
            }
            // A null capabilities map short-circuits the safe call to null, so such a robot gets
            // Invisible here and robotBusy below is false whatever its status.
            val robotVisible = mapVisible.isVisible()
            // Busy means one of the seven statuses in BusyStatuses, Paused and PitStop included;
            // e.g. a visible robot in GoingHome is busy, while a status outside the set is not.
            val robotBusy = robotVisible && robot.status in BusyStatuses
            // Rebuilt only when the dispatcher or robotState changes.
            val onRobotToggle = remember(actionDispatcher, robotState) {
                RobotToggleAction(actionDispatcher, robotState, 1)
            }

            // The header is composed on every pass, busy or not.
            CleaningMapComposables.RobotHeader(robotBusy, onRobotToggle)

            // showMap gates the status bar and the map-or-message block together.
            if (showMap) {
                CleaningMapComposables.RobotStatusBar(robotState)
                // isMapAvailable decides from robotState's appliance type, cleaning type, active
                // map and map data; when it returns false, a padded message card with the no-map
                // text takes the zone map's place.
                if (statusHelper.isMapAvailable(
                        robotState.applianceType,
                        robotState.cleaningType,
                        robotState.activeMap,
                        robotState.mapData,
                    )
                ) {
                    CleaningMapComposables.ZoneMap(robotState, visibilityRules, appSettings.mapConfig)
                } else {
                    val modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenHorizontal)
                    // This text is resolved through the constructor's stringResolver, not the
                    // robotStore.labelResolver used in the control panel.
                    val text = stringResolver.resolve(Keys.key("LiveCleaning_NoMap_EdgeSpot"))
                    MessageCards.MessageCard(
                        modifier,
                        MessageCardState(text = text, iconRes = 2131166086),
                    )
                }
            }

            // Under Explore Clean the whole block is skipped, so none of the values or callbacks
            // below are computed, and its remembered callbacks are dropped and rebuilt when the
            // block returns.
            if (robot.cleaningType != CleaningType.ExploreClean) {
                val modifier = Modifier.padding(
                    vertical = AppTheme.dimensions.sectionSpacing,
                    horizontal = AppTheme.dimensions.screenHorizontal,
                )
                val colorRole = ColorRole.OnBackground
                val applianceType = robot.applianceType
                // Wellbeing state shows only for WellbeingGordias and WellbeingCybele robots whose
                // availability is not restricted; every other type gets false without calling
                // isRestricted.
                val showWellbeingState =
                    if (applianceType == ApplianceType.WellbeingGordias || applianceType == ApplianceType.WellbeingCybele) {
                        !helper.isRestricted(robot.availability)
                    } else {
                        false
                    }
                // This and the following store reads each call currentState() again rather than
                // sharing one snapshot.
                val powerLevel = robotStore.appStateStore.value.currentState().cleaningConfig.level
                // Controls are enabled only when controlState, asked with false, reports
                // FeatureState.Enabled; any other state disables them.
                val controlsEnabled = statusHelper.controlState(robotState, false) == FeatureState.Enabled
                // Map features show when the feature is enabled or the showAll developer option is
                // set; showAllOptions passes that same developer flag on alone.
                val mapFeaturesEnabled =
                    robotStore.appStateStore.value.currentState().features.mapFeatures.enabled ||
                        robotStore.appStateStore.value.currentState().developerOptions.showAll
                val showAllOptions = robotStore.appStateStore.value.currentState().developerOptions.showAll
                val capabilitiesVisible = helper.capabilityVisibility(robot.capabilities).isVisible()
                val smartMopSupported = robotStore.supportsSmartMop()
                val mopOffOption = robotStore.hasMopOffOption()
                val moppingMode = robot.moppingMode
                // With an "Off" option, "Off" also counts as not mopping
                val mopActive = if (robotStore.hasMopOffOption()) {
                    // E.g. with an Off option, MopMode.Off gives false; without one, Off gives
                    // true and only NotSet gives false.
                    moppingMode != MopMode.Off && moppingMode != MopMode.NotSet
                } else {
                    moppingMode != MopMode.NotSet
                }
                // The CleaningMode capability is cast to CleaningModeOption?, so a missing entry
                // or null capabilities gives null and an Invisible mode, while an entry of another
                // type would throw ClassCastException.
                val cleaningModeOption =
                    robot.capabilities?.getOrNull(ProbeParameterKey.CleaningMode) as CleaningModeOption?
                val cleaningModeVisibility =
                    if (cleaningModeOption != null) Visibility.Visible else Visibility.Invisible
                val cleaningModeSelectable = if (cleaningModeVisibility.isVisible()) {
                    if (robotStore.displayHelper.isControllable(robot, false)) {
                        robot.availability == Availability.Unavailable
                    } else {
                        true
                    }
                } else {
                    false
                }
                // The power level is read from the store again here rather than reusing
                // powerLevel.
                val actionEnabled = helper.isActionEnabled(
                    robot,
                    helper.isRestricted(robot.availability),
                    robotStore.appStateStore.value.currentState().cleaningConfig.level,
                )
                val progress = helper.cleaningProgress(robot)
                // dockConnected and dockFull treat a null dockStatus, or a null flag inside it, as
                // false through the == true comparison.
                val dockConnected = robot.dockStatus?.isConnected == true
                val supportsDock = applianceType.supportsDock()
                val dockStatus = robot.dockStatus
                val dockFull = dockStatus?.isFull == true
                val labelResolver = robotStore.labelResolver
                // Cybele has its own key; Gordias uses the Station key only for a Station dock and
                // the generic body otherwise, including when dockStatus is null; every other
                // appliance gets an empty string.
                val doNotDisturbText = when (applianceType) {
                    ApplianceType.WellbeingCybele -> labelResolver.resolve(Keys.key("DontDisturb_Body_Cybele"))
                    ApplianceType.WellbeingGordias -> when (dockStatus?.dockType) {
                        DockType.Station -> labelResolver.resolve(Keys.key("DontDisturb_Body_Station"))
                        else -> labelResolver.resolve(Keys.key("DontDisturb_Body"))
                    }
                    else -> ""
                }
                // A missing cleaningSettings falls back to MopRoute.NotSet here, and spacing below
                // likewise falls back to Spacing.NotSet.
                val mopRoute = robot.cleaningSettings?.mopRoute ?: MopRoute.NotSet
                // The route list is built from robotState's settings rather than robot's, with
                // smart-mop support and a fixed true flag.
                val mopRoutes = statusHelper.availableRoutes(
                    robotState.cleaningSettings?.mopRoute,
                    robotStore.supportsSmartMop(),
                    true,
                )
                val spacing = robot.cleaningSettings?.spacing ?: Spacing.NotSet
                val hasEdgeCleaning = applianceType.hasEdgeCleaning()
                val cleaningSettings = robot.cleaningSettings
                // The corner key comes from the settings' corner-enabled flag and corner value,
                // both null when cleaningSettings is null, and is resolved to text right after.
                val cornerLabelKey = helper.cornerLabelKey(
                    cleaningSettings?.cornerEnabled,
                    cleaningSettings?.corner,
                    true,
                )
                val cornerLabel = labelResolver.resolve(cornerLabelKey)

                // Callbacks built from the two action lambdas are keyed on both, so replacing
                // either lambda rebuilds them; dispatcher-based ones are keyed only on
                // actionDispatcher. Each instance of the same class gets a different trailing
                // integer.
                val onOpenModes = remember(onPrimaryAction, onSecondaryAction) {
                    CallbackPairAction(onPrimaryAction, onSecondaryAction, 21)
                }
                val onModeChange = remember(actionDispatcher) { DispatcherCallback(actionDispatcher, 2) }
                val onMopModeChange = remember(actionDispatcher) { DispatcherCallback(actionDispatcher, 3) }
                val onOpenMopRoutes = remember(onPrimaryAction, onSecondaryAction) {
                    CallbackPairAction(onPrimaryAction, onSecondaryAction, 22)
                }
                val onPowerChange = remember(actionDispatcher) { DispatcherCommand(actionDispatcher, 8) }
                val onSpacingChange = remember(actionDispatcher) { DispatcherCallback(actionDispatcher, 4) }
                // onZoneToggle and onZoneReorder are the same class bound to the dispatcher, told
                // apart only by their integer.
                val onZoneToggle = remember(actionDispatcher) { ZoneDispatchAction(actionDispatcher, 0) }
                val onZoneReorder = remember(actionDispatcher) { ZoneDispatchAction(actionDispatcher, 1) }
                // Keyed on all five values it captures, so a change to any of them builds a new
                // callback.
                val onZoneNavigate = remember(
                    robotState,
                    onRetry,
                    onPrimaryAction,
                    onSecondaryAction,
                    navigationState,
                ) {
                    ZoneNavigationAction(robotState, onRetry, onPrimaryAction, onSecondaryAction, navigationState)
                }
                val onOpenMap = remember(navigationState, robotState) {
                    RobotNavigationAction(navigationState, robotState, 3)
                }
                val onCornerChange = remember(actionDispatcher) { DispatcherCallback(actionDispatcher, 5) }
                val onOpenSpacing = remember(onPrimaryAction, onSecondaryAction) {
                    CallbackPairAction(onPrimaryAction, onSecondaryAction, 23)
                }
                val onOpenCorners = remember(onPrimaryAction, onSecondaryAction) {
                    CallbackPairAction(onPrimaryAction, onSecondaryAction, 24)
                }
                val onOpenProgress = remember(onPrimaryAction, onSecondaryAction) {
                    CallbackPairAction(onPrimaryAction, onSecondaryAction, 25)
                }
                val onOpenDock = remember(onPrimaryAction, onSecondaryAction) {
                    CallbackPairAction(onPrimaryAction, onSecondaryAction, 26)
                }
                val onOpenDoNotDisturb = remember(onPrimaryAction, onSecondaryAction) {
                    CallbackPairAction(onPrimaryAction, onSecondaryAction, 27)
                }

                // Arguments go by position, so the order here must match ControlPanel's parameter
                // list; swapping adjacent Booleans such as controlsEnabled and mapFeaturesEnabled
                // would still compile but exchange their meanings.
                CleaningControls.ControlPanel(
                    modifier,
                    robotState,
                    controlsEnabled,
                    mapFeaturesEnabled,
                    showAllOptions,
                    colorRole,
                    showWellbeingState,
                    true,
                    powerLevel,
                    robotStore.robotSettings,
                    robotStore.zones,
                    robotStore.zoneSelection,
                    capabilitiesVisible,
                    robot.moppingMode,
                    smartMopSupported,
                    mopOffOption,
                    mopActive,
                    robot.activeMap,
                    cleaningModeSelectable,
                    actionEnabled,
                    progress,
                    dockConnected,
                    supportsDock,
                    dockFull,
                    doNotDisturbText,
                    mopRoute,
                    mopRoutes,
                    spacing,
                    hasEdgeCleaning,
                    cornerLabel,
                    onOpenModes,
                    onModeChange,
                    onMopModeChange,
                    onOpenMopRoutes,
                    onPowerChange,
                    onSpacingChange,
                    onZoneToggle,
                    onZoneReorder,
                    onZoneNavigate,
                    onOpenMap,
                    onCornerChange,
                    onOpenSpacing,
                    onOpenCorners,
                    onOpenProgress,
                    onOpenDock,
                    onOpenDoNotDisturb,
                )
            }

            // A large loading indicator comes first and the footer follows it. showFooter is
            // passed on as well and is always true inside this branch.
            if (showFooter) {
                Indicators.LoadingIndicator(
                    Modifier.padding(
                        top = AppTheme.dimensions.topSpacing,
                        bottom = AppTheme.dimensions.bottomSpacing,
                    ),
                    size = IndicatorSize.Large,
                )
                // The footer is told it is loading while either robotConfig or featureFlags is
                // loading.
                CleaningMapComposables.RobotFooter(
                    robotState,
                    showFooter,
                    robotConfig.isLoading || featureFlags.isLoading,
                    showDebugOverlay,
                    navigationState,
                    actionDispatcher,
                )
            }
        }
    }

    companion object {
        /**
         * Statuses treated as busy for the header; robotBusy in Content tests membership in this
         * set.
         */
        private val BusyStatuses = setOf(
            CleaningStatus.InProgress,
            CleaningStatus.Mopping,
            CleaningStatus.Vacuuming,
            CleaningStatus.VacuumAndMopping,
            CleaningStatus.GoingHome,
            CleaningStatus.Paused,
            CleaningStatus.PitStop,
        )
    }
}
