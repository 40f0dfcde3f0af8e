package app.webshop

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.features.Feature

/** Sends the filter change's analytics: a [Feature] used for an appliance, named after the feature. */
class ChangeFilterTracker(private val dispatcher: TrackingDispatcher) {
    fun trackFeature(applianceId: String, feature: Feature) {
        dispatcher.sendEvent(AnalyticsEvent(feature.name, mapOf("applianceId" to applianceId)))
    }
}
