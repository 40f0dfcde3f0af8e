package app.transform

import app.api.TextKey
import app.appliance.RemoteMode
import app.filter.Temperature
import app.appliance.FoodProbeInsertionState as CalleTecState
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import appliance.oven.CookingMode
import appliance.oven.DualOven
import appliance.oven.FirmwareUpdateState
import appliance.oven.LockState
import appliance.oven.MelroZa as CavityPhase
import appliance.oven.Oven
import appliance.oven.OvenCavity
import appliance.oven.PreheatState
import appliance.oven.ProbeInsertion

/*
 * What an oven's home card reads of the oven and its cavities, in the terms the card uses, made
 * from the oven's and cavity's own fields.
 */

/** The oven's cavity set-up: the cavity whose status the card shows. */
fun Oven.configuration(): CavityPosition = cavityMode

/** The state of the cavity at [position]. */
fun Oven.cavityState(position: CavityPosition): OvenCavity = cavityFor(position)

/** The cavity the card shows first. */
fun Oven.mainCavity(): OvenCavity = defaultCavity

/** The oven's firmware update state. */
fun Oven.state(): FirmwareUpdateState? = otaState

/** Whether the oven is offline. */
fun Oven.isOffline(): Boolean = isDisconnected

/** Whether the oven accepts remote control: NotSet while its lock state is unknown. */
fun Oven.remoteMode(): RemoteMode = when (remoteControlState) {
    LockState.ENABLED, LockState.NOT_SAFETY_RELEVANT_ENABLED -> RemoteMode.Enabled
    LockState.DISABLED, LockState.TEMPORARY_LOCKED -> RemoteMode.Disabled
    else -> RemoteMode.NotSet
}

/** The upper cavity of a two-cavity oven. */
val DualOven.upperCavity: OvenCavity get() = topCavity

/** The cavity's phase. */
val OvenCavity.phase: CavityPhase get() = ovenState

fun CavityPhase.isReady(): Boolean = this == CavityPhase.READY_TO_START

/** The text key of the phase, null for phases that have none. */
fun CavityPhase.textKey(): TextKey? = stringKey

/** An alarm asks the user to check the appliance. */
fun OvenCavity.needsCheck(): Boolean = ovenState == CavityPhase.ALARM

fun OvenCavity.isCleaningDone(): Boolean = isCleaningActive && ovenState == CavityPhase.END_OF_CYCLE

fun OvenCavity.isRunning(): Boolean = ovenState == CavityPhase.RUNNING

fun OvenCavity.isPaused(): Boolean = ovenState == CavityPhase.PAUSED

/** A delayed start counts down to the start. */
fun OvenCavity.isCountingDown(): Boolean = ovenState == CavityPhase.DELAYED_START

/** The seconds left of the countdown. */
val OvenCavity.remaining: Int get() = timeToEnd

fun OvenCavity.isPreheating(): Boolean =
    preheatStatus == PreheatState.PRE_HEAT_RUNNING || preheatStatus == PreheatState.RE_HEAT_RUNNING

fun OvenCavity.isHeating(): Boolean = isHeatingUp

/** Whether the food sensor is in the food. */
fun OvenCavity.isSensorActive(): Boolean =
    foodProbeInsertionState == ProbeInsertion.INSERTED_HOT || foodProbeInsertionState == ProbeInsertion.INSERTED_COLD

fun OvenCavity.hasProgram(): Boolean = isProgramSet

/** The food sensor as the card names its state. */
val OvenCavity.calleTec: CalleTecState
    get() = if (isSensorActive()) CalleTecState.INSERTED else CalleTecState.NOT_INSERTED

/** The food sensor's reading. */
val OvenCavity.calleTecTemperature: Temperature get() = displayFoodProbeTemperature

/** The program the cavity runs, read for its cooking mode. */
val OvenCavity.cookingMode: CookingItem get() = program

/** The mode kind of a program (PURE modes carry no target temperature). */
fun CookingItem.category(): CookingMode = kind

/** Whether the cavity runs with microwave power. */
fun OvenCavity.hasPower(): Boolean = targetMicrowavePower != 0

val OvenCavity.powerWatts: Int get() = targetMicrowavePower
