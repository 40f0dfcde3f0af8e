package liveactivity

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureToggleManager
import app.liveactivity.LiveActivityStateMapper
import app.obvito.ObviToActivityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import prileno.data.entities.LiveActivityEvent
import prileno.data.entities.LiveActivityNotificationModel

/**
 * What the messaging service hands a live activity push to: its [stateMapper], which holds the
 * feature flags that allow live activities, the start metrics, the mapping of the push to the
 * activity's state and the error log.
 */
class LiveActivityPushManager(val stateMapper: LiveActivityPushStates)

/**
 * A live activity push's environment: [featureFlags] (FLAG_LIVE_ACTIVITIES_ENABLED), [metrics] (a
 * started activity is counted), [mapper] (the app's LiveActivityStateMapper builds the activity's
 * state; resolved when a live activity push first needs it, so a plain push needs none of its
 * parts) and [logger] (a step that fails is reported).
 */
class LiveActivityPushStates(
    val featureFlags: FeatureToggleManager,
    val metrics: LiveActivityStartMetrics,
    private val mapper: Lazy<LiveActivityStateMapper>,
    val logger: LiveActivityErrorLog,
) {
    /** The activity's state for the push [model]. */
    fun mapToState(model: LiveActivityNotificationModel): ObviToActivityState = mapper.value.buildState(model)
}

/** The count of live activities started, sent as a log line of the app's logger; runs in its own scope. */
class LiveActivityStartMetrics(private val logger: DatadogLogger) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    fun recordStart(model: LiveActivityNotificationModel) {
        if (model.event == LiveActivityEvent.Start) {
            logger.logInfo("Live activity started", FeatureArea.General, mapOf("liveActivityId" to model.liveActivityId, "applianceId" to model.applianceId))
        }
    }
}

/** A live activity step that failed, reported to the app's logger. */
class LiveActivityErrorLog(private val logger: DatadogLogger) {
    fun reportError(message: String, area: FeatureArea, attributes: Map<String, Any?>) {
        logger.logError(message, area, attributes)
    }
}
