package hood

/** Whether the hood's features are switched on for the app (the entries its readers name, CYCLE.md ruling 2). */
enum class FeatureToggleState {
    ENABLED,
    NOT_SAFETY_RELEVANT_ENABLED,
    DISABLED,
}
