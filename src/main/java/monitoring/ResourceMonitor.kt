package monitoring

import android.content.Context
import app.connectivity2.TrackingDispatcher

/**
 * What the home's accessibility tracking reads the device with (app.home.AccessibilityTracker):
 * the app's [context] and the [eventSink] its analytics events go to. [contextProvider] is the
 * monitor itself (the context's provider).
 */
class ResourceMonitor(
    val context: Context?,
    val eventSink: TrackingDispatcher,
) {
    val contextProvider: ResourceMonitor get() = this
}
