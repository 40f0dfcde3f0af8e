package tracking

/** Holds whether the user allowed tracking. */
class TrackingPermissionManager(
    @Volatile var trackingAllowed: Boolean = false,
) {
    fun isTrackingAllowed(): Boolean = trackingAllowed
}
