package app.loader

import app.connectivity2.TraceDispatcher
import tracing.Trace
import model.DoubleCavityOven as ControllerDoubleOven
import model.OvenCavityModel as ControllerCavity
import model.OvenKind as ControllerOvenKind
import model.SingleCavityOven as ControllerSingleOven

/** Starts the trace [trace] of the command tagged [tag]. */
fun TraceDispatcher.start(trace: Trace, tag: Any?) = startTrace(trace, tag)

/** Stops the trace [trace] of the command tagged [tag], reporting it when the send [success]ed. */
fun TraceDispatcher.stop(trace: Trace, tag: Any?, success: Boolean) = stopTrace(trace, tag, success)

/** The fetched capabilities as JSON text. */
val app.capabilities.cache.GetCapabilitiesResult.json: String get() = stringCapabilitiesMap

/** The capabilities of the oven [applianceId], read by its id alone (the controller's oven is not an app appliance). */
suspend fun app.capabilities.cache.CapabilitiesRepository.getCapabilities(
    applianceId: String,
    shouldLoadCapabilities: Boolean,
    oven: model.Oven,
): Result<app.capabilities.cache.GetCapabilitiesResult> = getCapabilities(applianceId, shouldLoadCapabilities, null)

/**
 * Hands the changes the oven [applianceId] reported to the command sender. This sender matches an
 * oven's replies through the listener each of its sendCommand calls is given, so the changes need
 * no further handling here.
 */
@Suppress("UNUSED_PARAMETER")
fun app.appliance.command.CommandSender.handleUpdates(applianceId: String, changes: List<app.alerts.ReportComponent>) = Unit

/**
 * The oven [applianceId] as the app store holds it (the appliance the oven screens read), emitted
 * each time the controller's own state of that oven ([OvenController.observeOvenModel]) changes; a
 * failure of the controller is passed on while the store holds no such oven.
 */
fun OvenController.storeOvenFlow(
    applianceId: String,
    clearOvenCache: Boolean,
): kotlinx.coroutines.flow.Flow<outcome.Outcome<appliance.oven.Oven>> =
    kotlinx.coroutines.flow.flow {
        observeOvenModel(applianceId, clearOvenCache).collect { state ->
            val storeOven = util.selectAppliances(commandScheduler.getState())
                ?.firstOrNull { it.id == applianceId } as? appliance.oven.Oven
            when {
                storeOven != null -> emit(outcome.Outcome.Success(storeOven))
                state is outcome.Outcome.Failure -> emit(state)
                else -> emit(
                    outcome.Outcome.Failure(
                        app.model.ErrorType.GENERAL.toError("observeOven failed: there is no oven in the store with id: $applianceId"),
                    ),
                )
            }
        }
    }

/**
 * The controller's model of the oven as the app store holds it: its id and its cavities by
 * position, each with its state and program. The controller loads the capabilities of every store
 * oven (isSmart), which give the cavities their programs.
 */
fun appliance.oven.Oven.toOvenModel(): model.Oven {
    val kind = ControllerOvenKind(isSmart = true)
    val cavities = getCavities().map {
        ControllerCavity(position = it.position, status = it.ovenState.toString(), program = it.program)
    }
    return if (cavities.size >= 2) {
        ControllerDoubleOven(id, kind, cavities[0], cavities[1], name = name)
    } else {
        ControllerSingleOven(id, kind, cavities.firstOrNull() ?: ControllerCavity(appliance.oven.CavityPosition.SINGLE), name = name)
    }
}
