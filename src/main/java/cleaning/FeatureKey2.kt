package cleaning

/**
 * A command the user gives a robot cleaner from its control bar: start cleaning, go on after a
 * pause, pause, or stop (a cleaning strategy turns each into the action its appliance takes).
 */
enum class FeatureKey2 {
    Play,
    Resume,
    Pause,
    Cancel,
}
