package caldatia

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.care.cycle.SchedulerScreens
import app.navigation13.SchedulerAction
import app.ui11.SchedulerSettingsScreen

/** The care scheduler's view, as the appliance routes open it. */
object SchedulerViewScreens {
    /**
     * The scheduler of the selected appliance (its schedule, presets and status); the scheduler
     * screen picks the slot and the action itself, so [schedulerSlotId], [viewModel] and
     * [schedulerAction] only tell where it was opened from.
     */
    @Composable
    fun SchedulerView(
        navController: NavController,
        schedulerSlotId: String?,
        viewModel: Any? = null,
        schedulerAction: SchedulerAction,
    ) {
        SchedulerScreens.SchedulerScreen(navController)
    }
}

/** The care scheduler's editor, as the appliance routes open it. */
object SchedulerEditorScreens {
    /** The scheduler's settings, where the schedule is edited; going back leaves the route. */
    @Composable
    fun SchedulerEditor(
        navController: NavController,
        action: SchedulerAction,
        viewModel: Any? = null,
    ) {
        SchedulerSettingsScreen(onBack = { navController.navigateUp() })
    }
}
