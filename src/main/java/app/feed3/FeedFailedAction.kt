package app.feed3

/**
 * Tells the feed that the firmware update of an appliance registered before it has failed
 * (app.connectivity.EnrollmentStatusPoller): the appliance's second name [name2] and its [label].
 */
data class FeedFailedAction(val name2: String?, val label: String?) : FeedAction()
