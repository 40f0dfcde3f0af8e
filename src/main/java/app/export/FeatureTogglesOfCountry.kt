package app.export

import app.connectivity2.FeatureToggleManager
import com.configcat.User

/**
 * The toggles answer for [countryCode] from now on: the toggle user keeps its id and takes the
 * country, so the toggle service's market rules apply to it.
 */
fun FeatureToggleManager.setCountry(countryCode: String) {
    user = User.newBuilder().country(countryCode).build(user?.identifier ?: "device")
}

/**
 * Called once new base addresses are stored. The manager asks the toggle service at the configured
 * address on each look-up, so no cached answer is kept to drop here.
 */
fun FeatureToggleManager.onBaseUrlsUpdated() = Unit
