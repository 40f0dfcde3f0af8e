package app.cleaning.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.dalvolia.VacuumStatusHelper
import app.mode.ModeInfo
import app.result.RvcApplianceController
import app.snackbar.rememberSnackbarController
import app.ui11.RemoteModeList
import cleaning.ApplianceWrapper
import cleaning.CleaningType
import cleaning.MopRoute
import lorlator.ModeSettingType
import org.koin.compose.koinInject

/**
 * The robot's mode summary on its screen (app/ui11/CleaningComposeKt.kt: RemoteModeList): the
 * cleaning mode of a whole run, then its settings two to a row, as the run's summary cards
 * ([summaryItems], global) list them. A tap opens that setting's picker in the screen's clean sheet
 * ([CleanSheetContent], handed to [onSheetContentChange]); a pick there dispatches the setting
 * (GlobalSettingSelected). The settings can be changed while the robot is not cleaning.
 */
@Composable
fun RobotModeList(
    robot: ApplianceWrapper,
    isCleaning: Boolean,
    navController: NavController,
    actionViewModel: ActionViewModel,
    statusHelper: VacuumStatusHelper,
    onSheetContentChange: (CleanSheetContent?) -> Unit,
) {
    val localizer: LabelResolver = koinInject()
    val scope = rememberCoroutineScope()
    val snackbar = rememberSnackbarController()
    val sheetType = remember { mutableStateOf<CleaningMode?>(null) }
    val selectedId = remember { mutableStateOf<Int?>(null) }
    val selectedSubId = remember { mutableStateOf<Int?>(null) }
    val mapMode = remember { mutableStateOf(false) }
    val openSheet: (CleaningMode) -> Unit = { type ->
        sheetType.value = type
        onSheetContentChange(
            CleanSheetContent(
                robot, RvcApplianceController(robot), navController, actionViewModel, localizer, statusHelper,
                scope, snackbar, selectedId, selectedSubId, sheetType, "RobotExpandedView", false, mapMode,
            )
        )
    }
    val settings = robot.globalSettings
    val mode = settings?.mode ?: CleaningType.NotSet
    val entries = statusHelper.summaryItems(mode, robot.mopAttached == true, true).mapNotNull { item ->
        when (item) {
            CleaningMode.VacuumMode -> ModeSettingType.VACUUM_MODE
            CleaningMode.MoppingMode -> ModeSettingType.MOPPING_MODE
            CleaningMode.MopRoute -> ModeSettingType.MOP_ROUTE
            CleaningMode.CleaningOption -> ModeSettingType.PASSES
            else -> null
        }?.let { ModeInfo(it, !isCleaning) }
    }
    RemoteModeList(
        robot.suctionLevel,
        robot.mopLevel,
        robot.selectedPass,
        mode,
        entries.chunked(2).map { it[0] to it.getOrNull(1) },
        settings?.mopRoute ?: MopRoute.NotSet,
        { openSheet(CleaningMode.CleaningOption) },
        { openSheet(CleaningMode.CleaningType) },
        { openSheet(CleaningMode.VacuumMode) },
        { openSheet(CleaningMode.MoppingMode) },
        { openSheet(CleaningMode.MopRoute) },
    )
}
