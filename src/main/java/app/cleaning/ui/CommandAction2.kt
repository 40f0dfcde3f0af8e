package app.cleaning.ui

/** The cleaning actions of the robot's command sheet (CYCLE.md ruling 3: [CommandAction] is the zone lambda class). */
enum class CommandAction2 {
    Play,
    Resume,
    Pause,
    Cancel,
}
