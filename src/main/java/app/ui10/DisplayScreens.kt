package app.ui10

import com.datadog.android.rum.RumMonitor

/**
 * Helpers of the screens the app reports to Datadog RUM (see app.vitals.ScreenTracker).
 */
object DisplayScreens {
    /**
     * Closes the RUM view of the screen [screenKey] on [monitor], before the next one is opened;
     * with no screen shown yet (a null key) there is nothing to close.
     */
    fun logEvent(monitor: RumMonitor, screenKey: String?) {
        if (screenKey != null) {
            monitor.stopView(screenKey, emptyMap())
        }
    }
}
