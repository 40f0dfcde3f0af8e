package app.commands

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.connectivity2.TimerService
import app.core2.UpdateApplianceFromModel
import app.viewmodel2.FlowViewModel
import app.wellbeing.network.ApplianceState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The base of the appliance command handlers (kind 14: the wellbeing appliances' commands, with the
 * app's [TimerService]). A command runs its request at once ([launchCommand]); when the cloud
 * accepts it, the appliance's new state ([UpdateApplianceFromModel]) goes to the store.
 */
abstract class BaseCommandHandler(
    val kind: Int,
    val timerService: TimerService,
) : KoinComponent {

    /** A state the appliance pushes ([flag]: whether it came live); a handler that only sends ignores it. */
    open fun handleState(newAppliance: ApplianceState, flag: Boolean) {}

    /**
     * Runs the request [suspendable] of the command [action] ([command], for the appliance
     * [applianceId]) and gives back its reply; an accepted one sends [lambda] to the store.
     */
    suspend fun <T> launchCommand(
        action: String,
        applianceId: String,
        command: Any?,
        lambda: UpdateApplianceFromModel?,
        suspendable: suspend () -> T,
    ): T {
        val reply = suspendable()
        val accepted = when (reply) {
            is ApiResponseEmpty -> reply.success
            is ApiResponse<*> -> reply.success
            else -> reply != null
        }
        if (accepted && lambda != null) {
            get<FlowViewModel>().dispatch(lambda)
        }
        return reply
    }
}
