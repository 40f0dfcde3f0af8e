package app.ui10

/**
 * Which control's selection sheet an air purifier's control panel opens
 * ([AirPurifierScreens.showControlPanel]): the function, the mode or the fan speed picker.
 */
enum class ControlSheetType {
    Function,
    Mode,
    FanSpeed,
}
