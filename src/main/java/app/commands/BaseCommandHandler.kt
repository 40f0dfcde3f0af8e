package app.commands

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.appliance17.SerializerMarker
import app.auth2.AuthRepository
import app.connectivity2.TimerService
import app.connectivity2.TraceDispatcher
import app.core2.UpdateApplianceFromModel
import app.viewmodel2.FlowViewModel
import app.wellbeing.network.ApplianceState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The base of the appliance command handlers (kind 14: the wellbeing appliances' commands, with the
 * app's [TimerService]). A command runs its request at once ([launchCommand]); when the cloud
 * refuses it, the appliance's state from before the command ([UpdateApplianceFromModel]) goes back to the store.
 */
abstract class BaseCommandHandler(
    val kind: Int,
    val timerService: TimerService,
) : KoinComponent {

    /** A state the appliance pushes ([flag]: whether it came live); a handler that only sends ignores it. */
    open fun handleState(newAppliance: ApplianceState, flag: Boolean) {}

    /** Where a handler reads the access token for its requests; a handler that has one overrides this. */
    open val responseSource: AuthRepository? get() = null

    /** The trace dispatcher a handler reports its command round trips to; none unless overridden. */
    open val listener: TraceDispatcher? get() = null

    /** A command [command] that went out ([bool] false) or whose reply came back ([bool] true); nothing by default. */
    open fun handleCommand(command: SerializerMarker, bool: Boolean) {}

    /**
     * A command [command] about to go out; [useNavigation] says whether its trace goes through
     * navigation. Nothing by default; a handler that traces its commands overrides it.
     */
    open fun sendCommand(command: SerializerMarker, useNavigation: Boolean) {}

    /**
     * Sends the setting [model]'s request [request] to the appliance [assetId] optimistically:
     * [localUpdate] goes to the store at once, [sendCommand] is told of the request, then [update]
     * sends it; when the cloud does not accept it, [onFailure] runs. Gives back [update]'s reply.
     */
    suspend fun sendOptimistic(
        model: String,
        assetId: String,
        request: SerializerMarker,
        localUpdate: UpdateApplianceFromModel?,
        update: suspend () -> ApiResponseEmpty,
        onFailure: (suspend () -> ApiResponseEmpty)? = null,
    ): ApiResponseEmpty {
        if (localUpdate != null) {
            get<FlowViewModel>().dispatch(localUpdate)
        }
        sendCommand(request, false)
        val reply = update()
        if (!reply.success) {
            onFailure?.invoke()
        }
        return reply
    }

    /**
     * Sends the request of the setting [name] ([command], for the appliance [applianceId]) through
     * [sendCommand] and, when the cloud accepts it, sends [optimisticAppliance] to the store.
     */
    suspend fun <T> sendResourceCommand(
        name: String,
        applianceId: String,
        command: Any?,
        optimisticAppliance: UpdateApplianceFromModel?,
        sendCommand: suspend () -> T,
    ): T {
        val reply = sendCommand()
        if (accepted(reply) && optimisticAppliance != null) {
            get<FlowViewModel>().dispatch(optimisticAppliance)
        }
        return reply
    }

    /**
     * Runs the request [suspendable] of the command [action] ([command], for the appliance
     * [applianceId]) and gives back its reply; when the cloud does not accept it, the rollback
     * [lambda] (the appliance as it was before the command's optimistic update) goes to the store.
     */
    suspend fun <T> launchCommand(
        action: String,
        applianceId: String,
        command: Any?,
        lambda: UpdateApplianceFromModel?,
        suspendable: suspend () -> T,
    ): T {
        val reply = suspendable()
        if (!accepted(reply) && lambda != null) {
            get<FlowViewModel>().dispatch(lambda)
        }
        return reply
    }

    private fun accepted(reply: Any?): Boolean = when (reply) {
        is ApiResponseEmpty -> reply.success
        is ApiResponse<*> -> reply.success
        else -> reply != null
    }
}
