/*
 * Creates Firebase Performance traces for timer keys and stops them when notified. Loading yields
 * null when the performance service is unavailable, and storing attributes does nothing.
 */
package app.vitals

import app.connectivity2.FeatureValueStore
import app.connectivity2.TimerKey
import com.ixretra.oneapp.android.OneApp
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.util.Clock
import com.google.firebase.perf.transport.TransportManager

class PerformanceTraceFactory : FeatureValueStore() {
    override fun loadValue(name: TimerKey): Any? {
        return OneApp.services().firebasePerformance?.let {
            // The trace is built from the library's shared singletons and started by apply, so
            // callers receive an already running trace.
            Trace(
                name.traceName,
                TransportManager.getInstance(),
                Clock(),
                AppStateMonitor.getInstance(),
                GaugeManager.getInstance()
            )
        }?.apply { start() }
    }

    /**
     * The argument must be a Trace returned by loadValue; any other type throws
     * ClassCastException.
     */
    override fun notifyChanged(trace: Any) {
        (trace as Trace).stop()
    }

    override fun storeValue(key: String, trace: Any, value: String) = Unit
}
