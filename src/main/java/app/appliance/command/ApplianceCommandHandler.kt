/*
 * Turns appliance control commands into calls on a CommandSender and reports whether each send
 * succeeded. handleCommand looks only at ExecuteCommand commands and picks a path by the command
 * value: cancelling a schedule, pausing, or sending a state change together with the states
 * expected afterwards. Each path returns the isSuccess of the Result its send call gives back. The
 * sender and a command tracker are fetched lazily from the Koin container that getDispatcher
 * returns. After a successful send, scheduleStart records a delayed-start event and clears
 * suppression on that tracker.
 */
package app.appliance.command

import app.alerts.StringComponent
import app.appliance.task.ConstantProvider
import app.appliance13.ApplianceModel
import app.appliance13.WasherDryerAppliance
import app.appliance17.ControlCommand
import commands.CommandType
import app.appliance.command.KoinDispatcherOwner as Deserializer
import org.koin.core.Koin as HealthState
import app.progress2.ApplianceDefaults
import app.routing.RouterView
import app.schedule.TimeBoundary
import app.screens2.SettingsScreens3
import app.screens2.sendDelayComponentCommand
import app.screens2.sendPauseCommand
import app.screens2.sendStartDelayed
import app.screens2.sendStopReset
import app.screens2.sendZeroStartTime
import caldatia.isInSpecialIdSet
import appliance.clean.ApplianceCommandTracker
import appliance.clean.CareAdvisorState
import appliance.state.MelroZa
import componentvalue.OptionKey
import shortcut2.DispatchLambda

/**
 * Encapsulates command sending and start delay logic for appliances.
 */
class ApplianceCommandHandler(
    private val handler: ApplianceCommandTracker
) : Deserializer {
    /**
     * Resolved on first use through getDispatcher; SYNCHRONIZED makes the initializer run once
     * even when several coroutines reach it together.
     */
    private val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDispatcher().get<CommandSender>() }
    private val api: CommandSender by apiLazy
    /**
     * Taken from the container rather than from the constructor argument, and only scheduleStart
     * uses it.
     */
    private val schedulerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDispatcher().get<ApplianceCommandTracker>() }
    private val scheduler: ApplianceCommandTracker by schedulerLazy

    /**
     * Handles a user command for an appliance.
     * Returns false if sending the command failed; commands that are not handled here return true.
     */
    suspend fun handleCommand(
        appliance: ApplianceModel,
        command: ControlCommand,
        dispatch: DispatchLambda
    ): Boolean = when (command.commandId) {
        // Any other command id sends nothing and returns true, as does any unlisted value under
        // ExecuteCommand.
        OptionKey.ExecuteCommand.d() -> {
            when (command.commandValue) {
                "CANCELSCHEDULE" -> {
                    cancelSchedule(appliance, dispatch)
                }
                "PAUSE" -> {
                    sendCommand(command, appliance)
                }
                "START" -> {
                    val pauseDelay = ApplianceDefaults.defaultDelay
                    // START and RESUME pass a single expected entry: the appliance state reported
                    // as Running.
                    val defaultDelays = listOf(StringComponent(OptionKey.ApplianceState.d(), MelroZa.Running.state))
                    sendStateCommand(command, appliance, defaultDelays)
                }
                "RESUME" -> {
                    val pauseDelay = ApplianceDefaults.defaultDelay
                    val defaultDelays = listOf(StringComponent(OptionKey.ApplianceState.d(), MelroZa.Running.state))
                    sendStateCommand(command, appliance, defaultDelays)
                }
                "STOPRESET" -> {
                    // STOPRESET and ON both expect the states from readyAndIdleDelays.
                    val stopDelays = ApplianceDefaults.readyAndIdleDelays()
                    sendStateCommand(command, appliance, stopDelays)
                }
                "ON" -> {
                    val onDelays = ApplianceDefaults.readyAndIdleDelays()
                    sendStateCommand(command, appliance, onDelays)
                }
                else -> true
            }
        }
        else -> true
    }

    /**
     * Sends a pause command using ApplianceModel and ControlCommand.
     */
    suspend fun sendCommand(
        command: ControlCommand,
        appliance: ApplianceModel
    ): Boolean {
        // The constructor's tracker and the appliance type are wrapped into the listener that
        // receives the outcome of the send.
        val listener = RouterView(handler, appliance.type)
        val result = when (appliance) {
            is WasherDryerAppliance -> {
                // Washer-dryers use the dedicated pause call, keyed by applianceId rather than id,
                // with an empty callback.
                api.sendPauseCommand(
                    applianceId = appliance.applianceId,
                    { },
                    listener = listener
                )
            }
            else -> {
                // Other appliances send the command wrapped with the paused states as the expected
                // outcome.
                val pause = PessimisticCommand(command, ApplianceDefaults.pausedDelay())
                api.sendCommand(
                    applianceId = appliance.id,
                    command = pause,
                    listener = listener
                )
            }
        }
        return result.isSuccess
    }

    /**
     * Sends a state-changing command (start, resume, on, stopreset) with the states expected afterwards.
     */
    suspend fun sendStateCommand(
        command: ControlCommand,
        appliance: ApplianceModel,
        delays: List<Any>
    ): Boolean {
        // Wraps the command with the caller's expected states so the sender can check them after
        // sending.
        val newCommand = PessimisticCommand(command, delays)
        val listener = RouterView(handler, appliance.type)
        val result = api.sendCommand(
            applianceId = appliance.id,
            command = newCommand,
            listener = listener
        )
        return result.isSuccess
    }

    /**
     * Cancels any scheduled start/stop for the appliance.
     */
    suspend fun cancelSchedule(
        appliance: ApplianceModel,
        dispatch: DispatchLambda
    ): Boolean {
        // Appliances in the special id set cancel by zeroing the start time; all others get a
        // stop-reset whose listener is built from dispatch.
        val result = if (isInSpecialIdSet(appliance)) {
            api.sendZeroStartTime(applianceId = appliance.id)
        } else {
            api.sendStopReset(
                applianceId = appliance.id,
                listener = StartStepsWorkerE(dispatch)
            )
        }
        return result.isSuccess
    }

    /**
     * Schedules a start or stop delay for the appliance.
     * Returns true if successful, false otherwise.
     */
    suspend fun scheduleStart(
        appliance: ApplianceModel,
        command: ControlCommand,
        boundary: TimeBoundary
    ): Boolean {
        // StartAt selects StartTime; every other boundary selects StopTime.
        val key = when (boundary) {
            TimeBoundary.StartAt -> OptionKey.StartTime
            else -> OptionKey.StopTime
        }
        val restartType = CommandType.START
        // Current value under the chosen key; if it is absent, toString below sends the text
        // "null".
        val desired = appliance.properties[key.d()] as String?
        val result = if (isInSpecialIdSet(appliance)) {
            api.sendDelayComponentCommand(
                applianceId = appliance.id,
                desiredValue = command.commandValue.toString(),
                key = key
            )
        } else {
            api.sendStartDelayed(
                applianceId = appliance.id,
                value = desired.toString(),
                desiredValue = command.commandValue.toString(),
                key = key,
                listener = ConstantProvider(12)
            )
        }
        // Tracking and unsuppression happen only when the send succeeded, so a failed schedule
        // leaves the tracker untouched.
        val failed = result.isFailure
        if (!failed) {
            // The event is recorded with type START and state StartWithDelayStart for both
            // boundaries.
            handler.trackCommandEvents(
                appliance = appliance,
                sourceType = restartType,
                state = CareAdvisorState.StartWithDelayStart
            )
            val tracker = scheduler
            tracker.setSuppressed(false)
        }
        return !failed
    }

    /**
     * Supplies the container that both lazy fields resolve from.
     */
    override fun getDispatcher(): HealthState = SettingsScreens3.getKoin()
}
