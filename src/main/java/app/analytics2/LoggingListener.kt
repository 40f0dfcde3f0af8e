/*
 * Implements AnalyticsLogger as a no-op. Every override in the class has an empty body, so
 * activity updates, screen views, events, timings, errors and start/stop notifications passed to
 * it are discarded without side effects.
 */
package app.analytics2

import monitor.EventSource
import monitor.EventType
import android.app.Activity
import app.lifecycle.ActivityEvent
import app.screens2.CardLayout
import app.analytics.AnalyticsEvent

/**
 * Takes no constructor arguments and holds no state, so one instance behaves the same wherever it
 * is used and however often it is called.
 */
class LoggingListener(
) : AnalyticsLogger {

    override fun onActivityUpdate(
        activity: Activity,
        eventTime: Long,
        event: ActivityEvent
    ) {
    }

    override fun logView(
        screenName: String,
        screenData: CardLayout?
    ) {
    }

    override fun logKey(eventConfig: Any, eventData: Map<String, Any?>) {
    }

    override fun logCustomEvent(
        source: Any,
        event: String,
        eventData: Map<String, Any?>
    ) {
    }

    override fun logTimed(type: EventType, event: String, eventData: Map<String, Any?>?) {
    }

    override fun logMessage(event: String) {
    }

    override fun logError(
        type: String?,
        source: EventSource,
        error: Throwable?,
        attributes: Map<String, Any?>?
    ) {
    }

    override fun logWarning(
        type: String?,
        source: EventSource,
        error: Throwable?
    ) {
    }

    override fun logException(identifier: String, error: Throwable?) {
    }

    override fun logTarget(id: String, ss: Long) {
    }

    override fun onStart(type: EventType, attributes: LinkedHashMap<String, Any?>?) {
    }

    override fun onStop(type: EventType, attributes: LinkedHashMap<String, Any?>?) {
    }

    /**
     * Accepts a null event too, and like the other overrides it returns without reading its
     * argument.
     */
    override fun onEvent(e: AnalyticsEvent?) {
    }
}
