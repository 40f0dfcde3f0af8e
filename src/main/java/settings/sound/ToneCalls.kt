package settings.sound

import app.appliance17.ControlCommand
import app.appliance25.ApplianceFlowFactory
import app.appliance25.CommandRunner
import app.coldstorage.FridgeAppliance
import app.sound.settings.applianceFlow
import app.support.CommandFailed
import app.support.CommandSucceeded
import app.support.Success
import app.support.ValueSupplier
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

/**
 * The appliance [address] as the app store holds it, each time it changes, for the tone setting to
 * read its key tone from. Errors of the direct (P2P) connection reach the store as appliance
 * states, so [includeP2PErrors] changes nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun ApplianceFlowFactory.createApplianceFlow(address: String, includeP2PErrors: Boolean): Flow<ValueSupplier<FridgeAppliance>> =
    GlobalContext.get().get<FlowViewModel>().applianceFlow
        .filterIsInstance<FridgeAppliance>()
        .filter { it.id == address }
        .map { Success(it) }

/** Writes [command] to the appliance [applianceId]: [CommandSucceeded] when it was taken, else [CommandFailed]. */
suspend fun CommandRunner.write(applianceId: String, command: ControlCommand): Any =
    when (val outcome = executor.sendCommand(applianceId, arrayOf(command))) {
        is Success<*> -> CommandSucceeded
        else -> CommandFailed(outcome.toString())
    }

/** The state the sound settings screen shows now. */
val SoundSettingsViewModel.currentState: UiState
    get() = getState()
