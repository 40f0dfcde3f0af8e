/*
 * Sets one flag on an appliance's cleaning settings by sending two "setPrivacy" requests through
 * the middleware's dispatch, both with the flag from the incoming SetObstacleAvoidance action. The
 * first request carries it as aiRecognition and the second as obstacleAvoidance, and the second
 * runs only after the first dispatch call returns. If the looked-up appliance is not an
 * ApplianceWrapper, nothing is dispatched.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.FlowCollector

class AiRecognitionPrivacyCoroutine(
    private val applianceRepository: WellbeingRvcMiddleware,
    private val requestContext: AppState,
    private val request: Action2) {

    suspend fun invoke(collector: FlowCollector<Any>) {
        // The cast throws ClassCastException if the action is of any other type.
        val setAiRecognitionPrivacy = request as SetObstacleAvoidance
        val applianceId = setAiRecognitionPrivacy.applianceId
        val appliance = applianceRepository.findWellbeingRvc(requestContext, applianceId)
        if (appliance !is ApplianceWrapper) return
        val localAiRecognitionOnPrivacy = setAiRecognitionPrivacy.obstacleAvoidance
        val previousCleaningSettings = appliance.cleaningSettings
        // When the appliance has no cleaning settings this stays null and is passed to dispatch
        // unchanged.
        val requestCleaningSettings = previousCleaningSettings?.let { it.copy(aiRecognition = localAiRecognitionOnPrivacy) }
        val request = ApplianceRequest("setPrivacy",
            aiRecognition = localAiRecognitionOnPrivacy)

        // This is the only dispatch tagged with a property name.
        applianceRepository.dispatch(
            appliance = appliance,
            requestCleaningSettings = requestCleaningSettings,
            previousCleaningSettings = previousCleaningSettings,
            request = request,
            collector = collector,
            propertyName = "aiRecognition"
        )

        // Second step builds on the settings sent in the first request
        val exitCleaningSettings = requestCleaningSettings?.let { it.copy(obstacleAvoidance = localAiRecognitionOnPrivacy) }
        val exitRequest = ApplianceRequest("setPrivacy", obstacleAvoidance = localAiRecognitionOnPrivacy)

        // The second dispatch still gets the settings from before both changes as its previous
        // state, and it has no property name.
        applianceRepository.dispatch(
            appliance = appliance,
            requestCleaningSettings = exitCleaningSettings,
            previousCleaningSettings = previousCleaningSettings,
            request = exitRequest,
            collector = collector,
            propertyName = null
        )
    }
}
