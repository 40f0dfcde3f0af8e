/*
 * Carries appliance and provisioning-flow values as one serializable object and projects a few of
 * them into string maps keyed by analytics names.
 */
package app.analytics3

import kotlinx.serialization.Serializable

@Serializable
data class IntentData(
    val model: String,
    val code: String,
    val pnc: String,
    val niuType: String,
    val provisioningSpecType: String,
    val errorCode: String,
    val errorMessage: String,
    val applianceApName: String,
    val screenIdentifier: String,
    val isGuestFlow: Boolean
) {

    fun toIdentityMap(): Map<String, String> = mapOf(
        "APPLIANCE_MODEL" to model,
        "APPLIANCE_CODE" to code
    )

    /**
     * Builds on toIdentityMap, so the model and code entries come first in the five-entry result,
     * followed by the three added keys.
     */
    fun toAnalyticsMap(): Map<String, String> = toIdentityMap() + mapOf(
        "APPLIANCE_PNC" to pnc,
        "niu_type" to niuType,
        "provisioning_type" to provisioningSpecType
    )
}
