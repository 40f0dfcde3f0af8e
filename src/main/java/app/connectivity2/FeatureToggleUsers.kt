package app.connectivity2

import com.configcat.User

/** Makes [userId] the toggles' user (none where it is empty); [refresh] as the callers pass it. */
fun FeatureToggleManager.updateUser(userId: String, @Suppress("UNUSED_PARAMETER") refresh: Boolean) {
    user = if (userId.isEmpty()) null else User.newBuilder().build(userId)
}

/** Switches the tracking providers on or off (the same as [TrackingDispatcher.setFirebaseEnabled]). */
fun TrackingDispatcher.setEnabled(enabled: Boolean) = setFirebaseEnabled(enabled)
