package app.assistant2

import app.connectivity2.FeatureArea
import kotlinx.coroutines.CoroutineScope

/**
 * The block [CoroutineLauncher.launchRequest] starts: logs [message] for the cooking assistant
 * (the taste area) with [parameters], the appliance's details added by the launcher's logger when
 * [applianceId] names one. The trailing continuation is the completion the compiled launcher
 * passes (null).
 */
class CookingEventLambda(
    private val applianceId: String?,
    private val launcher: CoroutineLauncher,
    private val parameters: Map<String, Any?>?,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val params = (parameters?.filterValues { it != null } ?: emptyMap()) as Map<String, Any>
        launcher.errorHandler.log(message, null, FeatureArea.Taste, params, applianceId)
    }
}
