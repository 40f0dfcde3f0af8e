package app.zallemex

/**
 * Where the suggested settings of a program stand: still loading, or failed to load.
 */
enum class Preconditions {
    LOADING,
    ERROR,
}

/** The name the form rules give [Preconditions]. */
typealias SuggestedSettingsStatus = Preconditions
