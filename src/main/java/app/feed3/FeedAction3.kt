package app.feed3

/**
 * Tells the feed that an appliance registered before its firmware update has come through it
 * (app.connectivity.EnrollmentStatusPoller): its [subtype] code, its second name [name2] and its
 * [label]. [FeedAction] in the shape that caller builds (FeedAction2 is
 * another caller's).
 */
data class FeedAction3(val subtype: Long, val name2: String?, val label: String?) : FeedAction()
