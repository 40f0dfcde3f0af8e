/*
 * Holds one onboarded appliance's two identifiers and its retry count, and uses a hand-written
 * serializer.
 */
package app.connectivity

import kotlinx.serialization.Serializable

@Serializable(with = OnboardedAJApplianceSerializer::class)
data class OnboardedAJAppliance(
    val applianceId: String,
    val applianceAJID: String,
    val retryEnrolmentAttempts: Int,
)
