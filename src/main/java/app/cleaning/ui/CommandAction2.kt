package app.cleaning.ui

/** The cleaning actions of the robot's command sheet ([CommandAction] is the zone lambda class). */
enum class CommandAction2 {
    Play,
    Resume,
    Pause,
    Cancel,
}
