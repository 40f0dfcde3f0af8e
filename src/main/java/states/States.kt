package states

/** Whether the feature is on (the entries callers name, CYCLE.md ruling 2). */
enum class FeatureState {
    ENABLED,
}

/** Whether the appliance can start (the entries callers name, CYCLE.md ruling 2). */
enum class StartState {
    ReadyToStart,
}
