package app.fan.model

/**
 * A fan appliance as the fan timer screen reads it: the [programs] it offers (each with its timer
 * limits) and its current [mode].
 */
open class FanAppliance(
    val programs: List<FanProgramOption> = emptyList(),
    val mode: FanMode = FanMode(),
)

/** How the fan runs now: who controls it ([control]) and which [program] runs. */
data class FanMode(
    val control: ModeControl = ModeControl.MANUAL,
    val program: FanProgram = FanProgram.MANUAL,
)

/** One program the fan offers, with the limits of its timer in minutes. */
data class FanProgramOption(
    val program: FanProgram,
    val minDuration: Int = 0,
    val maxDuration: Int = 0,
    val durationStep: Int = 0,
)
