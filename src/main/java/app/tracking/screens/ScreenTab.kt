package app.tracking.screens

/** The tab of the robot's expanded view that an event comes from. */
enum class ScreenTab {
    Everywhere,
    Zones,
}
