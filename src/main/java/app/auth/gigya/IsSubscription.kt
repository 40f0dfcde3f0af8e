/*
 * Serializable subscription state: a subscribed flag plus optional DoubleOptIn details, null when
 * absent.
 */
package app.auth.gigya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.authentication.gigya.IsSubscription")
data class IsSubscription(
    val isSubscribed: Boolean,
    val doubleOptIn: DoubleOptIn? = null
) {
    companion object
}
