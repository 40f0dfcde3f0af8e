package app.model

/** A setup run as it is tracked: whether it started and finished, with the label and model at each end. */
data class SetupTracking(
    val started: Boolean,
    val finished: Boolean,
    val startLabel: String?,
    val finishLabel: String?,
    val startModel: String?,
    val finishModel: String?,
)
