/*
 * Decides whether a live activity start token should be registered and, if so, sends it through
 * the token manager and logs the outcome. The manager supplies the feature flags, the logger and
 * the token calls, while the constructor values fix what one invocation sends. When starting is
 * off or the flag is disabled, the registered start tokens are deleted instead.
 */
package app.di3

import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureArea
import app.flow12.Failure
import app.flow12.Success
import app.ui10.logInfo
import liveactivity.SendLiveActivityStartTokenParams

class LiveActivityStartTokenHandler(
    private val service: LiveActivityTokenManager,
    private val shouldStart: Boolean,
    private val activityId: String,
    private val attributeType: String?
) {
    suspend operator fun invoke(): Any {

        // After any invocation, the manager's maybeEnabled is true, whichever branch follows.
        if (!service.maybeEnabled) {
            service.maybeEnabled = true
        }
        // The flag is only read when shouldStart is true.
        val liveActivityEnabled = shouldStart
                && service.featureFlags.isEnabled(BooleanFeature.FLAG_LIVE_ACTIVITIES_ENABLED)

        if(!liveActivityEnabled){
            service.deleteAllRegisteredStartTokens()
            return Unit
        }

        val params = SendLiveActivityStartTokenParams(
            token = activityId,
            liveActivityEnabled = liveActivityEnabled,
            liveActivityAttributeType = attributeType
        )

        val sendTokenResult = service.sendStartToken(params)

        if (sendTokenResult is Failure) {
            val error = sendTokenResult.error
            val errorMessage = "Live Activity, handleStartToken, sendStartToken failed: $error"
            // A null attributeType is tagged as "null"; a missing message or error code becomes an
            // empty tag.
            val customTags = mapOf(
                "liveActivityAttributeType" to attributeType.toString(),
                "errorMessage" to (error.message ?: ""),
                "errorCode" to (error.errorCode?.toString() ?: "")
            )
            service.logger.logError(errorMessage, FeatureArea.General, properties = customTags)
        }
        if (sendTokenResult is Success) {
            // A Success whose value is false or null is logged as an unchanged token.
            if (sendTokenResult.value == true) {
                service.logger.logInfo("Live Activity, handleStartToken, sendStartToken success $activityId")
            } else {
                service.logger.logInfo("Live Activity, handleStartToken, sendStartToken token didn't change $activityId")
            }
        }

        // Callers get either Unit from the disabled path or the send result, whatever its type.
        return sendTokenResult
    }

}
