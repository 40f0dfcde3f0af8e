package app.appliance21

/** The start/stop button state of an oven cavity, under the name its presenter gives it. */
typealias ButtonState = StartStopButtonState
