package app.display.mode

/** A power mode with colors of its own (a type the power mode previews only test for). */
abstract class CustomPowerMode : PowerModeSetting()
