/*
 * Sends an assisted program, with an optional target duration, to one oven cavity and records the
 * path that led to it. sendProgram first checks the duration, then asks isCurrentProgram whether
 * the cavity already runs that program with that duration, and sends commands only when it does
 * not. A failed send removes the appliance's entry through the scheduler's cacheConfig. A success,
 * including a skipped send, saves the path through savePath and then notifies the scheduler with
 * SurveyContinuation.SCHEDULE.
 */
package app.assistant2

import kotlinx.coroutines.flow.firstOrNull as m
import appliance.oven.CavityPosition
import appliance.oven.ProgramField
import app.appliance17.ControlCommand
import app.checkout.models.CommandError
import app.cooking.cache.CacheEntryRemover
import app.cooking.cache.PathToProgram
import app.cooking.cache.PathToProgramCacheSaver
import app.loader.AuthTokenStore
import app.loader.OvenController
import app.oven.entity.Program
import app.provider.LoggerProvider
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.support.Suspendable as Success
import app.survey.SurveyContinuation
import app.ui10.sendCommands
import app.ui11.logger
import welvevia.WeightRange

class ProgramDispatcher(
    private val client: OvenController,
    private val scheduler: AuthTokenStore,
    private val paths: LoggerProvider
) {

    private val log by logger()

    suspend fun isCurrentProgram(
        appliance: String,
        program: Program,
        weight: Int?,
        cavityPosition: CavityPosition
    ): Boolean {
        // Takes the first status the flow emits, or null if the flow completes without one. A null
        // status counts as "not current", so the program is sent.
        val status = client.observeStatus(appliance, false).m()?.get()
        return when (status) {
            null -> false
            else -> {
                val cavity = status.cavityFor(cavityPosition)
                when {
                    // The cavity's program must equal targetDurationEntry. Without a weight, the
                    // program match alone is enough; otherwise targetDuration must equal it
                    // exactly.
                    cavity.program != program.targetDurationEntry -> false
                    weight == null -> true
                    cavity.targetDuration == weight -> true
                    else -> false
                }
            }
        }
    }

    suspend fun sendProgram(
        appliance: String,
        program: Program,
        weightRange: WeightRange?,
        cavityPosition: CavityPosition,
        pathNames: List<String>
    ): Success {
        val duration = weightRange?.duration
        // A duration outside 0..86340 fails here, before the status is read or any command is
        // sent.
        if (duration != null && duration !in 0..86340) {
            return FailureOutcome(CommandError.GENERAL.withMessage("Invalid weight based duration"))
        }
        val result = if (isCurrentProgram(appliance, program, duration, cavityPosition)) {
            log.w { "Called same Assisted program. Command send cancelled." }
            ProbeResultSuccess
        } else {
            // The program command always comes first. The target duration command is added only
            // when the weight range gave a duration, and both keys are formatted for the chosen
            // cavity.
            val commands = buildList {
                    add(ControlCommand(ProgramField.PROGRAM.formatForCavity(cavityPosition), program.targetDurationEntry.name))
                    if (duration != null) {
                        add(ControlCommand(ProgramField.TARGET_DURATION.formatForCavity(cavityPosition), duration))
                    }
                }.toTypedArray()
            client.sendCommands(appliance, *commands)
        }

        return when (result) {
            is FailureOutcome -> {
                scheduler.cacheConfig.update(CacheEntryRemover(appliance))
                result
            }
            is ProbeResultSuccess -> {
                // Saves by program name, so savePath can fall back to pathForProgram when
                // pathNames is empty.
                val program2 = program.targetDurationEntry.name
                savePath(appliance, program2, pathNames)
                scheduler.notifyChanged(appliance, SurveyContinuation.SCHEDULE)
                result
            }
            // Any other outcome is handed back as it is.
            else -> result
        }
    }

    suspend fun savePath(appliance: String, program: String, pathNames: List<String>) {
        val path = when {
            // Given names take priority; only an empty list looks the path up by program.
            pathNames.isNotEmpty() -> paths.pathFromNames(appliance, pathNames)
            else -> paths.pathForProgram(appliance, program)
        }

        // When no path is found, this only logs and caches nothing. It returns Unit, so the result
        // of sendProgram is unchanged.
        if (path == null) {
            log.e { "Path can't be parsed. Can't save path to program." }
        } else {
            scheduler.cacheConfig.update(
                PathToProgramCacheSaver(
                    scheduler.cacheConfig, appliance,
                    PathToProgram(path)
                )::invoke
            )
        }
    }

}
