package app.care

import app.board.BoardType
import app.commands.ConnectionData
import app.internal.DelayStartData
import appliance.state.MelroZa
import program.CyclePhase
import program.CycleSubPhase

/* The washer-dryer component data and connection under the names CareWasherDryerResources reads them by. */

/** The value of a load weight that the appliance has not set. */
private const val NOT_SET = 65535

internal val WDComponentData.phase: CyclePhase get() = cyclePhase
/** The reported sub-phase, as the phase texts name it. */
internal val WDComponentData.subPhase: CycleSubPhase
    get() = CycleSubPhase.entries.firstOrNull { it.name == cycleSubPhase.name } ?: CycleSubPhase.UNAVAILABLE

/** The time left of the whole cycle, in seconds. */
internal val WDComponentData.remainingTime: Int get() = timeToEnd

/** The time left of the washing part, in seconds. */
internal val WDComponentData.washTime: Int get() = washingTimeToEnd

/** The time left of the drying part, in seconds. */
internal val WDComponentData.dryTime: Int get() = dryingTimeToEnd

/** The program selected on the appliance. */
internal val WDComponentData.programId: String? get() = selectedProgramValue

/** The delayed start of the cycle. */
internal val WDComponentData.startDelay: DelayStartData get() = delayStartData

/** The delay before the cycle starts, in seconds. */
internal val DelayStartData.seconds: Int get() = startTime

internal val WDComponentData.isRinseHold: Boolean get() = rinseHold

/** Silent spin is the night cycle (the spin left out so the machine stays quiet). */
internal val WDComponentData.isSilentSpin: Boolean get() = nightCycle

/** The weight the load sensor measured, in grams. */
internal val WDComponentData.weight: Int get() = measuredLoadWeight
internal val WDComponentData.measuredLoad: Int get() = measuredLoadWeight
internal val WDComponentData.hasLoadSensor: Boolean get() = isMeasuredLoadSensorAvailable
internal val WDComponentData.isLoadMeasured: Boolean get() = measuredLoadWeight != NOT_SET
internal val WDComponentData.showMeasuredLoad: Boolean get() = measuredLoadWeight != NOT_SET

/** Whether a measured weight is shown (the appliance has a load sensor and it measured the load). */
internal val WDComponentData.isWeightAvailable: Boolean get() = isMeasuredLoadSensorAvailable && measuredLoadWeight != NOT_SET

/** The weight note shows while the drum is overloaded. */
internal val WDComponentData.showWeightNote: Boolean get() = isOverload

/** The program's nominal load, in grams: the drying load while the machine dries, else the washing load. */
internal val WDComponentData.load: Int
    get() = if (dryMode && isDryingNominalLoadWeightAvailable) dryingNominalLoadWeight else washingNominalLoadWeight

internal val WDComponentData.loadConfirmed: Boolean
    get() = if (dryMode) isDryingNominalLoadWeightAvailable else isWashingNominalLoadWeightAvailable

internal val WDComponentData.showLoad: Boolean
    get() = isWashingNominalLoadWeightAvailable || isDryingNominalLoadWeightAvailable

/** While the appliance is connected but reports no state, its data is unavailable. */
internal fun ConnectionData.isUnavailable(): Boolean = isConnected() && status == MelroZa.Unknown

/** Whether the appliance can be started or resumed from the app: its status flag is on. */
internal fun ConnectionData.isRemoteControlEnabled(): Boolean = isMelroZaOn

/** A firmware update of the network board is followed by setting the appliance up again. */
internal fun BoardType.needsProvisioning(): Boolean = this == BoardType.NIU_VALUE

/** The id of a parameter key: the key itself. */
internal val String.id: String get() = this

/** A parameter value as text. */
internal val CharSequence.value: String get() = toString()

