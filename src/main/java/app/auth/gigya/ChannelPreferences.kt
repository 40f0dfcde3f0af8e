/*
 * Holds a list of entitlements and a consent flag, with value-based equality.
 */
package app.auth.gigya

import kotlinx.serialization.Serializable

@Serializable
class ChannelPreferences(
    val entitlements: List<String>,
    val isConsentGranted: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelPreferences) return false

        // List equality is element by element in order, so the same entitlements in another order
        // are unequal.
        if (entitlements != other.entitlements) return false
        if (isConsentGranted != other.isConsentGranted) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, keeping hashes consistent with it.
        var result = entitlements.hashCode()
        result = 31 * result + isConsentGranted.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelPreferences(entitlements=" + entitlements + ", isConsentGranted=" + isConsentGranted + ')'
    }
}
