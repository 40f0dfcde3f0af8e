/*
 * Forwards tracking callbacks to Firebase Analytics, but only when the services registry supplies
 * an analytics instance; otherwise each callback does nothing. Reset clears collected data and the
 * enabled flag switches collection on or off. A non-null state change is logged as an event with
 * string attributes or set as a user property, depending on its type. Messages are ignored.
 */
package app.vitals

import app.analytics.AnalyticsEvent
import android.os.Bundle
import app.connectivity2.FeatureToggleListener
import app.connectivity2.TrackingEventType
import com.ixretra.oneapp.android.OneApp

class FirebaseEventForwarder : FeatureToggleListener {
    override fun onReset() {
        OneApp.services().firebaseAnalytics?.let {
            it.resetAnalyticsData()
        }
    }

    override fun onMessage(message: String) = Unit

    override fun onEnabledChanged(enabled: Boolean) {
        OneApp.services().firebaseAnalytics?.let {
            it.setAnalyticsCollectionEnabled(enabled)
        }
    }

    override fun onStateChanged(event: AnalyticsEvent?, periodic: Boolean) {
        if (event != null) {
            val type = event.type
            if (type == TrackingEventType.Event) {
                OneApp.services().firebaseAnalytics?.let {
                    val bundle = Bundle()
                    // Each attribute is copied into the Bundle as a string; when attributes are
                    // null the event is logged with an empty Bundle.
                    event.attributes?.forEach { entry -> bundle.putString(entry.key, entry.value) }
                    it.logEvent(event.name, bundle)
                }
            }
            if (type == TrackingEventType.UserProperty) {
                OneApp.services().firebaseAnalytics?.let {
                    // The property value is the attribute stored under the event's own name, so
                    // getValue throws NoSuchElementException if that key is missing; null
                    // attributes set the property to null.
                    it.setUserProperty(event.name, event.attributes?.let { pairs ->
                        pairs.getValue(event.name)
                    })
                }
            }
        }
    }
}
