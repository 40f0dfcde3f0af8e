package fr

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.brightness.FanLevel
import app.hob.RunState
import kotlinx.datetime.LocalDateTime

/**
 * A hob with a linked hood, as its status text, fan level and filter tracking read it: its run
 * and connection states, the fan program it runs ([options]), the fan levels its hood offers,
 * its error identifiers and the count of its finished timers (-1 for none).
 */
data class ApplianceData(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    @JvmField
    val runState: RunState = RunState.OFF,
    val options: ProgramOptions = ProgramOptions(),
    val fanLevels: List<FanLevel> = emptyList(),
    val errors: List<String> = emptyList(),
    @JvmField
    val finishedTimerCount: Int = -1,
    @JvmField
    val hasCustomOffStatus: Boolean = false,
    val isStandby: Boolean = false,
    val isCookwarePresent: Boolean = true,
    val isCooling: Boolean = false,
    val zone1TimerEndSound: TimerEndSound = TimerEndSound.OFF,
    val zone2TimerEndSound: TimerEndSound = TimerEndSound.OFF,
    val zone3TimerEndSound: TimerEndSound = TimerEndSound.OFF,
    val zone4TimerEndSound: TimerEndSound = TimerEndSound.OFF,
) : Appliance() {

    /** True while the linked hood's fan runs. */
    fun isFanOn(): Boolean = options.fanSpeed != FanLevel.OFF

    override fun applianceState(): Any? = runState

    /** The fan levels the hood offers. */
    fun steps(): FanSteps = FanSteps(fanLevels)

    /** The hood's fan programs: one per fan level it offers, affecting no other setting. */
    val programs: List<app.hood.entity.FanProgram> get() = fanLevels.map { app.hood.entity.FanProgram(it, emptyList()) }

    fun isUnavailable(): Boolean = connectionState == ConnectionState.NotSet

    fun hasServiceError(): Boolean = errors.isNotEmpty()

    fun isFirmwareUpgrading(): Boolean = connectionState == ConnectionState.Updating

    fun isDisconnected(): Boolean = connectionState == ConnectionState.Disconnected

    fun isSwitchedOff(): Boolean = runState == RunState.OFF

    fun isCoolingDown(): Boolean = isCooling

    fun isInStandby(): Boolean = isStandby

    fun hasNoCookware(): Boolean = !isCookwarePresent
}

/** The fan program a hob runs: who chose it and at which fan level. */
data class ProgramOptions(
    val source: ProgramSource = ProgramSource.MANUAL,
    val fanSpeed: FanLevel = FanLevel.OFF,
) {
    /** Who chose the program, under the name the fan speed collector reads it by. */
    val mode: ProgramSource get() = source

    /** The fan level, under the name the fan speed collector reads it by. */
    val speed: FanLevel get() = fanSpeed
}

/** Who chose the fan program: the user, or the hob's automatic mode. */
enum class ProgramSource {
    MANUAL,
    AUTOMATIC,
}

/** Whether a zone's timer-end sound rings. */
enum class TimerEndSound {
    OFF,
    ON;

    fun isActive(): Boolean = this == ON
}

/** The fan levels a hood offers. */
data class FanSteps(val levels: List<FanLevel>) {
    /** True when the hood offers the breeze level. */
    fun isBreeze(): Boolean = FanLevel.BREEZE in levels
}

/** The text key of a fan level, in the form of the hob's fan level keys (hob_fan_level_breeze ...). */
fun FanLevel.key(): String = "hob_fan_level_" + name.lowercase()
