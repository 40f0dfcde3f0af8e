package app.hob

import app.brightness.FanLevel

/** What the hob asks of its hood's fan: whether it runs, its [speed] (and level), its timer and who set it. */
data class HobFanOptions(
    val isRunning: Boolean = false,
    val timer: String? = null,
    val source: ProgramSource? = null,
    val speed: FanLevel = FanLevel.OFF,
    val speedLevel: Int? = null,
)

/** A timer of the hob: the time it has left as the appliance reports it ([remaining]) and as shown. */
data class HobTimer(val remaining: String? = null, val formattedTime: String? = null)

/**
 * A hob as its screen reads it: power, child lock and run state, the fan it asks of its hood, its
 * two modules (left and right) and their zones (front, back and the bridge between them on each
 * side, and the centre zone), whether each side is in power slide, and its four timers.
 */
data class ApplianceData(
    val isPowered: Boolean = false,
    val childLock: Boolean = false,
    val runState: RunState = RunState.OFF,
    val programOptions: HobFanOptions = HobFanOptions(),
    val leftModule: HobModule = HobModule(),
    val rightModule: HobModule = HobModule(),
    val frontLeftZone: HobZone = HobZone(),
    val backLeftZone: HobZone = HobZone(),
    val leftBridgeZone: HobZone = HobZone(),
    val frontRightZone: HobZone = HobZone(),
    val backRightZone: HobZone = HobZone(),
    val rightBridgeZone: HobZone = HobZone(),
    val centerZone: HobZone = HobZone(),
    val isLeftPowerSlide: Boolean = false,
    val isRightPowerSlide: Boolean = false,
    val timer1: HobTimer = HobTimer(),
    val timer2: HobTimer = HobTimer(),
    val timer3: HobTimer = HobTimer(),
    val timer4: HobTimer = HobTimer(),
) {
    /** The hob's run state, under the name the hob screen reads it by. */
    val hobState: RunState
        get() = runState

    /** How [module] joins its zones. */
    fun bridgeModeOf(module: HobModule): app.bridge.BridgeMode = module.bridgeMode

    companion object {
        /** The seconds a timer has left, from the appliance's text; -1 where it has none. */
        @JvmStatic
        fun parseTimerValue(remaining: String?): Int = remaining?.trim()?.toIntOrNull() ?: -1
    }
}

/**
 * The hob's fan tile: whether it can be used ([isEnabled]) and runs ([isActive]), its icons, the
 * speed, timer and level texts, the power icon, its label and what is read out ([description]).
 */
data class FanState(
    val isEnabled: Boolean,
    val isActive: Boolean,
    val backgroundIcon: String,
    val speed: FanLevel,
    val levelIcon: String,
    val timerText: String,
    val levelText: String,
    val powerStateIcon: String,
    val airFanLabel: String,
    val description: String,
)
