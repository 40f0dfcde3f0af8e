package app.provisioning5

import app.appliance.model2.FlowType
import app.appliance22.ApplianceSetupFlow3
import app.flow.CommandChannel
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import provisioning.ActionFlowFactory

// What FeedHandlerCoroutine reads of the setup state and of its handlers, under the names it gives them.

/** The owner of a [FeedHandlerCoroutine]. */
interface AppLifecycle

/** What picks the setup's handler: whether the setup is a local firmware update, and its flow. */
internal class SetupHandlerSelection(val isLocalOTA: Boolean, val flowType: FlowType)

internal val ApplianceState.state: SetupHandlerSelection
    get() = SetupHandlerSelection(screenFlow.isLocalOTA, flags.flowType)

/**
 * The flow of actions that the setup handler starts for [action], whatever its shape: a
 * coordinator's or a flow factory's own, or a setup handler's, whose commands go on to [channel]
 * once its flow ends.
 */
internal suspend fun Any.createFlow(action: Action2, channel: MutableSharedFlow<Any?>, state: ApplianceState): Flow<Any?> =
    when (this) {
        is MenuOptionKindD -> createFlow(action, channel, state)
        is ActionFlowFactory -> createFlow(action, channel, state)
        is ApplianceSetupFlow3 -> flow {
            val commands = CommandChannel()
            createFlow(action, commands, state)?.let { emitAll(it) }
            commands.close()
            commands.collect { channel.emit(it) }
        }
        else -> emptyFlow()
    }
