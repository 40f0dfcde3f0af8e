package app.robot.model

/** Whether a robot takes commands from the app now: [Enabled] while it can be reached, else [Disabled]. */
enum class RemoteControlState {
    Enabled,
    Disabled,
}
