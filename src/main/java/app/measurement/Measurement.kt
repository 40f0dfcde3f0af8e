package app.measurement

import android.content.Context
import com.google.android.gms.common.util.Clock

/** Watches the measurement service's work. */
interface MeasurementMonitor

/** Schedules the measurement service's work. */
interface MeasurementScheduler

/** The measurement service's log of events waiting to be sent. */
open class MeasurementLog {
    var initialized: Boolean = false

    /** The events handed on by the last [dispatch]. */
    var dispatched: Int = 0
        private set

    private val pending = ArrayList<Any?>()

    fun add(event: Any?) {
        pending.add(event)
    }

    /** Hands on the pending events. */
    fun dispatch() {
        dispatched = pending.size
        pending.clear()
    }
}

/** The measurement service: its [log]. */
class MeasurementService(val log: MeasurementLog = MeasurementLog()) {
    companion object {
        /** Fails unless [log] was initialized. */
        fun checkInitialized(log: MeasurementLog?) {
            checkNotNull(log) { "Component not created" }
            check(log.initialized) { "Component not initialized" }
        }
    }
}

/** What the parts of the measurement service reach through: its monitor, scheduler, clock, context and log. */
interface ConnectivityChange {
    fun monitor(): MeasurementMonitor

    fun scheduler(): MeasurementScheduler

    fun clock(): Clock

    fun context(): Context

    fun measurementLog(): MeasurementLog
}
