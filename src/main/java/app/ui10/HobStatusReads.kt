package app.ui10

import app.appliance.model.CalneTec
import app.appliance25.FanLevelResolver
import app.brightness.FanLevel
import app.hob.ApplianceData
import app.hob.HobFanOptions
import app.hob.HobModule
import app.hob.HobTimer
import app.hob.HobZone
import app.hob.RunState
import errors2.ErrorCodes

/*
 * The hob's status reads that the hob status card (ApplianceHelpers.getStatusBody and
 * buildStatusItems) makes of [ApplianceData]. The hob data carries its power, run state, zones,
 * fan and timers; it carries no connection, error or firmware state, so those reads are false.
 */

/** The zones of the hob, left side first, then the right side and the centre. */
internal val ApplianceData.zones: List<HobZone>
    get() = listOf(frontLeftZone, backLeftZone, leftBridgeZone, frontRightZone, backRightZone, rightBridgeZone, centerZone)

/** Whether the hob cannot be reached; its data carries no connection state. */
fun ApplianceData.isUnavailable(): Boolean = false

/** Whether the hob reports an error that needs service; its data carries no error list. */
fun ApplianceData.hasServiceError(): Boolean = false

/** Whether the hob's firmware is being upgraded; its data carries no firmware state. */
fun ApplianceData.isFirmwareUpgrading(): Boolean = false

/** Whether the hob's connection was lost; its data carries no connection state. */
fun ApplianceData.isConnectionLost(): Boolean = false

/** Whether the hob is switched on. */
val ApplianceData.isPoweredOn: Boolean
    get() = isPowered

/** Switched on and not cooking: the run state is off while the hob has power. */
fun ApplianceData.isIdle(): Boolean = runState == RunState.OFF && isPowered

/** Switched off: the run state is off and the hob has no power. */
fun ApplianceData.isStandby(): Boolean = runState == RunState.OFF && !isPowered

/** Whether any zone of the hob is on. */
fun ApplianceData.hasActiveZones(): Boolean = zones.any { it.isActive }

/** Whether the zones that are on all find no pot on them. */
fun ApplianceData.hasNoCookware(): Boolean = zones.filter { it.isActive }.let { active -> active.isNotEmpty() && active.all { it.isEmpty } }

/** The set length of the first zone whose timer ran out, or -1 where no timer has finished. */
val ApplianceData.finishedTimerValue: Int
    get() = zones.firstOrNull { it.timerExpired }?.timerValue?.coerceAtLeast(0) ?: -1

/** What the hob overlay resolver is set up with: the hob itself. */
fun ApplianceData.hobConfiguration(): ApplianceData = this

/** The left module, which holds the left bridge's setting. */
val ApplianceData.leftBridgeSetting: HobModule
    get() = leftModule

/** The right module, which holds the right bridge's setting. */
val ApplianceData.rightBridgeSetting: HobModule
    get() = rightModule

/** The text read out for a timer row: its time as shown. */
val HobTimer.description: String?
    get() = formattedTime

/** Whether the hob runs its hood's fan. */
fun HobFanOptions.isActive(): Boolean = isRunning

/** The fan row's value: its level, where the hob gives one. */
val HobFanOptions.valueText: String?
    get() = speedLevel?.toString()

/** The fan row's detail: the fan timer, where one runs. */
val HobFanOptions.detailText: String?
    get() = timer

/** The fan speed the hob asks of its hood. */
val HobFanOptions.program: FanLevel
    get() = speed

/** The fan row's title: the fan speed's name as its label key. */
fun FanLevelResolver.Companion.resolveTitle(data: ApplianceData): String = data.programOptions.speed.name

/** The error codes of the hob; its data carries no error list, so there are none. */
fun ErrorCodes.extractErrorCodes(data: ApplianceData): String = ""

/** The label key of a fan speed: its name as spelled. */
fun FanLevel.labelKey(): app.api.TextKey = app.api.Keys.keyOf(name)
