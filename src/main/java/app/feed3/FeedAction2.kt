package app.feed3

/**
 * Opens the feed for the appliance [applianceId] that setup has just connected, named
 * [applianceName] (app.enrollment.ApplianceEnrollment: a connected appliance goes straight to the
 * feed). [FeedAction] in the shape that caller builds.
 */
class FeedAction2(val applianceId: String, val applianceName: String) : FeedAction() {
    override fun equals(other: Any?): Boolean =
        other is FeedAction2 && other.applianceId == applianceId && other.applianceName == applianceName

    override fun hashCode(): Int = applianceId.hashCode() * 31 + applianceName.hashCode()

    override fun toString(): String = "FeedAction2(applianceId=$applianceId, applianceName=$applianceName)"
}
