package app.appliance.command

import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.progress2.ApplianceDefaults
import appliance.clean.ApplianceCommandTracker
import appliance.clean.CareAdvisorState
import commands.CommandType
import componentvalue.OptionKey
import shortcut2.DispatchLambda
import caldatia.isInSpecialIdSet
import app.screens2.sendDelayComponentCommand as sendDelayComponent
import app.screens2.sendStartDelayed as sendDelayedStart
import app.screens2.sendStopReset as sendPauseThenReset
import app.screens2.sendZeroStartTime as sendStartTimeZero

/*
 * The command sending of ApplianceCommandHandler in the form it calls it (the appliance's id named,
 * a sync listener given).
 */

/** The component's name on the wire. */
internal fun OptionKey.d(): String = key

/** The command that expects the appliance to report [expectedResult] (entries of other kinds left out). */
internal fun PessimisticCommand(command: ControlCommand, expectedResult: List<*>): PessimisticCommand =
    PessimisticCommand(listOf(command), expectedResult.filterIsInstance<ReportComponent>())

/** The step run once the appliance has paused before a stop/reset: StartStepsWorkerE's first kind for [dispatch]. */
@Suppress("UNCHECKED_CAST")
internal fun StartStepsWorkerE(dispatch: DispatchLambda): suspend () -> Unit =
    StartStepsWorkerE(dispatch, null, 0) as suspend () -> Unit

/** Pauses the appliance [applianceId] and waits until it reports paused; [onPaused] runs after a successful pause. */
internal suspend fun CommandSender.sendPauseCommand(
    applianceId: String,
    onPaused: suspend () -> Unit,
    listener: SyncListener?,
): Result<Any?> {
    val pause = ControlCommand(OptionKey.ExecuteCommand.key, CommandType.PAUSE.toString())
    val result = sendCommand(applianceId = applianceId, command = PessimisticCommand(pause, ApplianceDefaults.pausedDelay()), listener = listener)
    if (result.isSuccess) onPaused()
    return result
}

/** Clears the schedule of [applianceId] by setting its start time to zero. */
internal suspend fun CommandSender.sendZeroStartTime(applianceId: String): Result<Unit> =
    sendStartTimeZero(applianceId)

/** Pauses and then resets [applianceId]; [listener] runs between the two. */
internal suspend fun CommandSender.sendStopReset(applianceId: String, listener: suspend () -> Unit): Result<Unit> =
    sendPauseThenReset(applianceId, listener)

/** Sets the delay component [key] of [applianceId] to [desiredValue]. */
internal suspend fun CommandSender.sendDelayComponentCommand(applianceId: String, desiredValue: String?, key: OptionKey): Result<Unit> =
    sendDelayComponent(applianceId, desiredValue, key)

/**
 * Starts [applianceId] delayed: its delay component [key] goes from [value] to [desiredValue] (left as
 * is when they are equal), then the start is sent; [listener] runs once the start is about to go.
 */
internal suspend fun CommandSender.sendStartDelayed(
    applianceId: String,
    value: String,
    desiredValue: String?,
    key: OptionKey,
    listener: () -> Any,
): Result<Unit> = sendDelayedStart(applianceId, value, desiredValue, key) { listener() }

/** Tracks the command of [sourceType] sent to [appliance] in the care advisor [state]. */
internal fun ApplianceCommandTracker.trackCommandEvents(appliance: ApplianceModel, sourceType: CommandType, state: CareAdvisorState) =
    trackCommandEvents(appliance, sourceType, state)

/** Whether [appliance] is one of the special set (see caldatia.isInSpecialIdSet). */
internal fun isInSpecialIdSet(appliance: ApplianceModel): Boolean = appliance.isInSpecialIdSet

/** The appliance's id (the same as its [ApplianceModel.id]). */
internal val app.appliance13.WasherDryerAppliance.applianceId: String get() = id

/** What resolves the command handler's collaborators: the app's Koin container ([getDispatcher]). */
interface KoinDispatcherOwner {
    fun getDispatcher(): org.koin.core.Koin
}
