package app.filter3

/**
 * Defaults of the hob filter screen's state.
 */
object AccountAlertState {
    /** The filter guide before the appliance's own guide is loaded: no steps. */
    val defaultGuide: List<StepDetail> = emptyList()
}
