package cleaningactions

import cleaning.CleaningController
import viewmodel.DeviceViewModel

/**
 * The tasks screen's robot buttons (app.handlers.TasksScreenLambda): kind 0 cancels the running
 * clean, kind 1 starts one.
 */
class CleaningAction(
    private val viewModel: DeviceViewModel,
    private val controller: CleaningController,
    private val onNavigate: Function1<*, *>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> controller.cancel()
            else -> controller.start()
        }
    }
}
