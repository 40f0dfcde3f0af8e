package app.navigation4

/**
 * The screen shown inside an appliance's control panel: the remote control itself, its task list,
 * or one of the setting pickers (mode, fan speed, air direction, timer, sleep, self clean, swing).
 */
enum class ScreenType {
    Remote,
    Task,
    Mode,
    FanSpeed,
    AirDirection,
    Timer,
    Sleep,
    SelfClean,
    GalriRix,
}
