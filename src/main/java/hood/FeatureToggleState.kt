package hood

/** Whether the hood's features are switched on for the app (the entries its readers name). */
enum class FeatureToggleState {
    ENABLED,
    NOT_SAFETY_RELEVANT_ENABLED,
    DISABLED,
}
