package states

/** Whether the feature is on (the entries callers name). */
enum class FeatureState {
    ENABLED,
}

/** Whether the appliance can start (the entries callers name). */
enum class StartState {
    ReadyToStart,
}
