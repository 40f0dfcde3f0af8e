package app.analytics2

import android.app.Activity
import app.analytics.AnalyticsEvent
import app.lifecycle.ActivityEvent
import app.screens2.CardLayout
import monitor.EventSource
import monitor.EventType

/**
 * A receiver of the app's analytics and monitoring calls, with the members that its implementation
 * [LoggingListener] gives: activity updates, views, keyed, custom and timed events, messages,
 * errors, warnings and exceptions, targets, the start and stop of a timed action, and analytics
 * events.
 */
interface AnalyticsLogger {
    fun onActivityUpdate(activity: Activity, eventTime: Long, event: ActivityEvent)

    fun logView(screenName: String, screenData: CardLayout?)

    fun logKey(eventConfig: Any, eventData: Map<String, Any?>)

    fun logCustomEvent(source: Any, event: String, eventData: Map<String, Any?>)

    fun logTimed(type: EventType, event: String, eventData: Map<String, Any?>?)

    fun logMessage(event: String)

    fun logError(type: String?, source: EventSource, error: Throwable?, attributes: Map<String, Any?>?)

    fun logWarning(type: String?, source: EventSource, error: Throwable?)

    fun logException(identifier: String, error: Throwable?)

    fun logTarget(id: String, ss: Long)

    fun onStart(type: EventType, attributes: LinkedHashMap<String, Any?>?)

    fun onStop(type: EventType, attributes: LinkedHashMap<String, Any?>?)

    fun onEvent(e: AnalyticsEvent?)
}
