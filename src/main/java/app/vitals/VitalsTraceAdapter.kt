/*
 * Exposes vitals-tracker operations through the feature value store interface. Loading starts an
 * operation on the app or provisioning tracker, chosen by the key's timer type, and storing writes
 * a key/value pair onto that operation. Notifying first writes every constructor attribute and
 * then records an elapsed duration in nanoseconds.
 */
package app.vitals

import app.connectivity2.FeatureValueStore
import app.connectivity2.TimerKey
import app.connectivity2.TimerType
import app.integrity.AppVitalsTracker
import app.integrity.ProvisioningVitalsTracker
import tracing.TraceAttributes
import java.util.concurrent.TimeUnit

class VitalsTraceAdapter(val attributes: TraceAttributes) : FeatureValueStore() {
    override fun loadValue(name: TimerKey): Any {
        // Used as an expression without else, so this when must cover every TimerType and stops
        // compiling if a new type is added.
        return when (name.timerType) {
            TimerType.APP_VITALS -> AppVitalsTracker.instance.startOperation(name)
            TimerType.PROVISIONING_VITALS -> ProvisioningVitalsTracker.instance.startOperation(name)
        }
    }

    override fun storeValue(key: String, trace: Any, value: String) {
        (trace as L6.a_2).a.e(key, value)
    }

    override fun notifyChanged(trace: Any) {
        with(trace as L6.a_2) {
            attributes.map.forEach { a.e(it.key, it.value) }

            // Duration in nanoseconds: from the monotonic clock when a start tick is known, else from wall-clock micros
            val startTimeBenchmarkElapsedRealTime = c
            when {
                // A positive start tick selects the monotonic path; the inner max keeps the clock
                // difference from going negative.
                startTimeBenchmarkElapsedRealTime > 0L ->
                    a(Math.max(0L, System.nanoTime() - a.b.r) + a.b.g - startTimeBenchmarkElapsedRealTime)
                else -> {
                    val startTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
                    // Example: a wall clock of 1,000 ms gives 1,000,000 µs; with b at 400,000 that
                    // leaves 600,000 µs, recorded as 600,000,000 ns.
                    a(TimeUnit.MICROSECONDS.toNanos(startTime - b))
                }
            }
        }
    }
}
