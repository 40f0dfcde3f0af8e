package app.filters

/** Where resetting an appliance's filters stands. */
sealed class FilterResetState {
    /** Nothing is being reset. */
    object Idle : FilterResetState()

    /** The reset is on its way. */
    object Resetting : FilterResetState()

    /** The filters were reset. */
    object Done : FilterResetState()

    /** The reset failed. */
    object Failed : FilterResetState()
}
