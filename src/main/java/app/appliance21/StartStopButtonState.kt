package app.appliance21

/**
 * The start/stop button of an oven cavity's bottom bar: it starts the cavity, stops it while it
 * runs, or is hidden.
 */
enum class StartStopButtonState {
    START,
    STOP,
    HIDDEN,
}

/** The cavity bottom bar's start/stop button state, under the name the cavity screens give it. */
typealias AccountAlertState = StartStopButtonState
