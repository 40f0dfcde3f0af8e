package app.care.effects

import app.cycle.AntiCreaseNavigation
import app.mvi.SideEffect

/** Asks the screen to open the anti-crease screen that [navigation] names. */
data class AntiCreaseEffect(val navigation: AntiCreaseNavigation) : SideEffect

/** Asks the screen to show how to clean the drum before the program starts. */
object CleanDrumEffect : SideEffect

/** Asks the screen to close itself. */
object DismissEffect : SideEffect

/** Asks the screen to suggest a lower washing temperature. */
object LowerTemperatureEffect : SideEffect

/** The result of an option command; [success] when the appliance took it. */
data class OptionCommandResult(val success: Boolean) : SideEffect

/** The result of a program command; [success] when the appliance took it. */
data class ProgramCommandResult(val success: Boolean) : SideEffect
