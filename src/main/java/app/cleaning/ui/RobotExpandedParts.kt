package app.cleaning.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.core.Translator
import app.dalvolia.RobotStateRepository
import app.dalvolia.VacuumStatusHelper
import app.robot.ui.StationInfo
import app.screens2.CleaningSummary
import app.screens2.RobotActionButtons
import app.screens2.RobotScaffold
import app.screens2.RobotScreenBody
import app.screens2.RobotStatusCard
import app.ui.sheet.BottomSheetState
import app.websocket.ApplianceListState
import cleaning.ApplianceWrapper
import kotlinx.coroutines.CoroutineScope

// The slots of the robot's expanded screen (app/screens2/RobotScreens.kt: RobotExpandedView and
// RobotScaffold), built from that screen's own parts.

/**
 * The sheet slot of the robot's screen: the clean sheet chosen ([sheetContent]) while the sheet
 * shows, and a dialog while [dialogTitle] or [dialogMessage] is set (its button clears both).
 * The clean sheet closes through the setter it is given, which also keeps [isSheetVisible].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RobotExpandedSheet(
    robot: ApplianceWrapper,
    stationInfo: StationInfo,
    navController: NavController,
    actionViewModel: ActionViewModel,
    translator: Translator,
    statusHelper: VacuumStatusHelper,
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    dialogTitle: MutableState<String?>,
    dialogMessage: MutableState<String?>,
    sheetContent: MutableState<CleanSheetContent?>,
    pncId: String,
    isOnboardingPending: Boolean,
    isSheetVisible: MutableState<Boolean>,
) {
    val content = sheetContent.value
    if (sheetState.isVisible && content != null) {
        @Suppress("UNCHECKED_CAST")
        val sheet = content as Any as @Composable ((Boolean) -> Unit, Boolean) -> Unit
        sheet({ visible ->
            if (visible) sheetState.show() else sheetState.hide()
            isSheetVisible.value = visible
        }, true)
    }
    val title = dialogTitle.value
    val message = dialogMessage.value
    if (title != null || message != null) {
        val dismiss = {
            dialogTitle.value = null
            dialogMessage.value = null
        }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton(onClick = dismiss) { Text(translator.getString(Keys.keyOf("Ok_Button"))) }
            },
            title = if (title != null) { { Text(title) } } else null,
            text = if (message != null) { { Text(message) } } else null,
        )
    }
}

/**
 * The content slot of the robot's screen: its scaffold with the menu, where choosing a clean
 * sheet shows it in the sheet slot ([sheetContent], [sheetState]) and no sheet hides it.
 * [routeAction] (the map list's route) is the screen's; the scaffold reaches the maps itself.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RobotExpandedContent(
    actionViewModel: ActionViewModel,
    navController: NavController,
    robot: ApplianceWrapper,
    stateRepository: RobotStateRepository,
    statusHelper: VacuumStatusHelper,
    routeAction: ExpandedViewRouteAction,
    onMeatballMenuClick: () -> Unit,
    sheetState: BottomSheetState,
    onShowDialog: (String?, String?) -> Unit,
    appState: State<app.wellbeing.reducer.State>,
    sheetContent: MutableState<CleanSheetContent?>,
) {
    RobotScaffold(
        actionViewModel,
        navController,
        robot,
        stateRepository,
        statusHelper,
        appState.value as AppState,
        true,
        onMeatballMenuClick,
        { content ->
            sheetContent.value = content
            if (content != null) sheetState.show() else sheetState.hide()
        },
        sheetState,
        {},
        onShowDialog,
    )
}

/**
 * The bottom bar of the robot's screen: its command buttons, enabled while the appliance list is
 * not loading. A first start opens the first-time mopping flow, the first cleaning flow or the
 * spot cleaning interstitial, each with its start button (NavigateToCleaningRoute kinds 0, 1, 2:
 * the order of RobotActionButtons' callbacks).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RobotBottomBar(
    robot: ApplianceWrapper,
    applianceState: ApplianceListState,
    userSettings: AccountState,
    actionViewModel: ActionViewModel,
    navController: NavController,
    statusHelper: VacuumStatusHelper,
    firstCleaningFlowShown: Boolean,
    firstMoppingFlowShown: Boolean,
    scrollState: ScrollState,
    scope: CoroutineScope,
) {
    RobotActionButtons(
        robot,
        !applianceState.isLoading,
        actionViewModel,
        navController,
        statusHelper,
        firstCleaningFlowShown,
        firstMoppingFlowShown,
        scrollState,
        scope,
        { NavigateToCleaningRoute(navigation.AppNavigator(navController), robot, 0).invoke() },
        { NavigateToCleaningRoute(navigation.AppNavigator(navController), robot, 1).invoke() },
        { NavigateToCleaningRoute(navigation.AppNavigator(navController), robot, 2).invoke() },
    )
}

/**
 * The body of the robot's screen: its status card (its hero's visibility kept in [isHeroVisible]
 * and handed on), its mode summary (RobotModeList: a tap opens that setting's clean sheet through
 * [onSheetContentChange]), the last cleaning's summary once it is finished, then its history and
 * maps, which open while it is not cleaning. The status card's help opens the FAQ.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RobotExpandedBody(
    navController: NavController,
    stationInfo: StationInfo,
    actionViewModel: ActionViewModel,
    robot: ApplianceWrapper,
    isCleaning: Boolean,
    statusHelper: VacuumStatusHelper,
    stateRepository: RobotStateRepository,
    appState: AppState,
    translator: Translator,
    onHeroVisibilityChange: (Boolean) -> Unit,
    onSheetContentChange: (CleanSheetContent?) -> Unit,
    onShowDialog: (String?, String?) -> Unit,
    isFinished: Boolean,
    applianceState: ApplianceListState,
    userSettings: AccountState,
    isRefreshing: Boolean,
    isHeroVisible: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth()) {
        RobotStatusCard(
            actionViewModel,
            robot,
            null,
            { navController.navigate("faqViewRoute") },
            { visible ->
                isHeroVisible.value = visible
                onHeroVisibilityChange(visible)
            },
        )
        RobotModeList(robot, isCleaning, navController, actionViewModel, statusHelper, onSheetContentChange)
        if (isFinished) {
            CleaningSummary(robot)
        }
        RobotScreenBody(robot, !isCleaning, !isRefreshing, isRefreshing, navController, actionViewModel)
    }
}
