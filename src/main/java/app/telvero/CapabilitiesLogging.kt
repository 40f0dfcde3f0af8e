package app.telvero

import app.analytics.AnalyticsEvent
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import extensions.trackEvent
import app.stepper.StepperLogger

/**
 * The error log call that ApplianceCapabilitiesClient.sendErrorEvent makes: the message with the
 * response's fields ([additionalParameters]) under [featureArea]. The id that it is given
 * ([sessionId]; its callers mostly pass the appliance id) goes to [StepperLogger.log] as the
 * appliance id, which adds that appliance's details when it names one.
 */
internal fun StepperLogger.log(
    message: String,
    featureArea: FeatureArea,
    additionalParameters: Map<String, String>,
    sessionId: String,
) = log(message, null, featureArea, additionalParameters, sessionId)

// The names under which ApplianceCapabilitiesClient reaches its client's logger and tracker, and
// the error fields of a response (the names of the client's other version).

/** The client's tracking dispatcher ([AuthApiClient.tracker]). */
internal val AuthApiClient.eventTracker: TrackingDispatcher get() = tracker

/** Logs [message] at info level without a feature area. */
internal fun DatadogLogger.info(message: String) = logInfo(message, null, null)

/** Logs [message] as a warning without a feature area. */
internal fun DatadogLogger.warning(message: String) = logWarning(message, null, null)

/** Logs [message] with [throwable] as an error without a feature area. */
internal fun DatadogLogger.error(throwable: Throwable, message: String) =
    logErrorWithThrowable(null, message, throwable, null)

/** Tracks [event] with the given [providers] (extensions.trackEvent). */
internal fun TrackingDispatcher.track(event: AnalyticsEvent, vararg providers: ProviderType) =
    trackEvent(event, *providers)

/** The URL of [path] under [baseUrl] for a call with [verb] ([AuthApiClient.joinUrl]). */
internal fun AuthApiClient.Companion.urlForMethodAndPath(verb: HttpMethod, path: String, baseUrl: String): String =
    AuthApiClient.joinUrl(verb, path, baseUrl)
