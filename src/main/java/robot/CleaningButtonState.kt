package robot

import wellbeing.Command

/** What a robot's cleaning button offers, with the [command] it shows. */
enum class CleaningButtonState(val command: Command) {
    START(Command.Start),
    RESUME(Command.Resume),
    PAUSE(Command.Pause),
    STOP(Command.Cancel),
}
