package app.appliance.config

/** How the time save option is picked: on a slider, or from a list. */
enum class TimeSaveKind {
    SLIDER,
    LIST,
}
