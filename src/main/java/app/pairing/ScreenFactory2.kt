package app.pairing

import app.connectivity2.TimerService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * ScreenFactory in the shape app.connect.OtaEventHandler uses: its lazy value is
 * the watcher of the appliances being set up, not the text resolver of [ScreenFactory].
 */
class ScreenFactory2(val kind: Int = 0) : KoinComponent {
    val localizerLazy: Lazy<SetupApplianceWatcher> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SetupApplianceWatcher(get()) }
}

/**
 * Watches the appliances being set up through their load timers (the timer service's
 * "LOAD_APPLIANCE_TIMER_ID_<id>", which loads the appliance again until it is connected:
 * app/appliance/load/ApplianceLoadHandler.kt).
 */
class SetupApplianceWatcher(private val timers: TimerService) {
    /** Stops watching [applianceId]: its load timer is cancelled, so no further load of it follows. */
    fun unwatch(applianceId: String) {
        val key = "LOAD_APPLIANCE_TIMER_ID_$applianceId"
        if (timers.isScheduled(key)) timers.cancel(key)
    }
}
