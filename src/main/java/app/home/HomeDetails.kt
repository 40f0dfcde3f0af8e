package app.home

import app.connectivity2.TrackingEventType
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** What the home's deprecation and flag handlers (the deprecation loaders and savers and AccessibilityTracker of app.home) send to the store. */
abstract class Detail : Action2

/** Whether the four-week deprecation warning is [shown]. */
data class ItemsRemoval(val shown: Boolean) : Detail()

/** Whether the two-week deprecation warning is [shown]. */
data class UpgradeStateChanged(val shown: Boolean) : Detail()

/** The home's feature flags, by feature name (the force upgrade and the two deprecation warnings). */
data class LocalesLoaded(val flags: Map<String, Boolean>) : Detail()

/** The four-week deprecation warning was dismissed (it stays hidden while the memory cache lives). */
open class RemoveItems : Action2

/** The two-week deprecation warning was dismissed. */
open class RemoveItem : Action2

/** Sends [value] (the handlers name their collector `emit` and call it). */
suspend operator fun <T> FlowCollector<T>.invoke(value: T) = emit(value)

/**
 * An analytics event in the form the accessibility tracking builds it: [type] is the old event kind
 * (every kind sent here is an event), [properties] its parameters.
 */
fun AnalyticsEvent(type: Int, name: String, properties: Map<String, String>): app.analytics.AnalyticsEvent =
    app.analytics.AnalyticsEvent(name, properties, TrackingEventType.Event)
