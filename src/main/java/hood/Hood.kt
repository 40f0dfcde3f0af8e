package hood

import app.appliance.model.Appliance

/**
 * A hood as its settings menu reads it (the members welvemex's callers use): which filters it
 * supports, the status of its grease and auto-sense filters, and how its filters are set up.
 */
abstract class Hood : Appliance() {
    abstract val filterSupport: HoodFilterSupport?
    abstract val autoSenseStatus: HoodFilterStatus?
    abstract val greaseFilterStatus: HoodFilterStatus
    abstract fun filterSetup(): HoodFilterSetup
}

/** The filters a hood supports. */
data class HoodFilterSupport(
    val greaseFilter: Boolean,
    val autoSenseFilter: Boolean,
    val evsaTec: Boolean = false,
)

/** Whether a hood's filters are combined in one (the filter titles are then in the plural). */
data class HoodFilterSetup(val combined: Boolean) {
    fun isCombined(): Boolean = combined
}
