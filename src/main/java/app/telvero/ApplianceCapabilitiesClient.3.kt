package app.telvero

import app.auth.network.AuthApiClient
import app.stepper.StepperLogger
import javax.inject.Inject

class ApplianceCapabilitiesClient @Inject constructor(
    private val client: AuthApiClient,
    private val analytics: StepperLogger
) {

    suspend fun getRecentlyUsedDishes(
        authToken: String,
        applianceCi: String
    ): List<WelveViaRecentlyUsedDishEntity> {
        val path = "/assisted-cooking/api/v1/appliances/$applianceCi/recent-programs"
        val response = client.sendGetAndParse<List<WelveViaRecentlyUsedDishEntity>>(path, authToken)
        val results = response.data
        // Success alone is not enough: a successful response with null data is still treated as a
        // failure, so callers never receive null.
        if (response.success && results != null) {
            return results
        }
        // The error event is sent before failedResult, which takes the error code when present,
        // else a fixed message.
        sendErrorEvent("getRecentlyUsedDishes failed", applianceCi, emptyMap(), response)
        return failedResult(
            response.errorResponse?.code?.toString() ?: "Could not fetch assisted cooking recently used dishes"
        )
    }
}
