package app.zallemex

/**
 * Where the suggested settings of a program stand: still loading, failed to load, or loaded.
 */
enum class Preconditions {
    LOADING,
    ERROR,
    SUCCESS,
}

/** The name the form rules give [Preconditions]. */
typealias SuggestedSettingsStatus = Preconditions
