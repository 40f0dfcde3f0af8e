package taskactions

import navigation.NavRouter
import viewmodel.DeviceViewModel

/**
 * The tasks screen's confirm buttons (kinds 2 to 7, one per mode and enabled state): the chosen
 * tasks go to the view model, then the screen goes back.
 */
class TaskConfirmAction(
    private val selected: List<*>,
    private val router: NavRouter,
    private val viewModel: DeviceViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmTasks(selected)
        router.back()
    }
}
