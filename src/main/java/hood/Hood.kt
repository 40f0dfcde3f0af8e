package hood

import app.api.TextKey
import app.appliance.model.Appliance
import app.brightness.OnOffState

/**
 * A hood as its settings menu reads it (the members welvemex's callers use): which filters it
 * supports, the status of its grease and auto-sense filters, and how its filters are set up.
 */
abstract class Hood : Appliance() {
    abstract val filterSupport: HoodFilterSupport?
    abstract val autoSenseStatus: HoodFilterStatus?
    abstract val greaseFilterStatus: HoodFilterStatus
    abstract fun filterSetup(): HoodFilterSetup

    /** Whether the hood has sounds that can be switched. */
    abstract val soundsSupported: Boolean

    /** Whether the hood's sounds are on. */
    abstract val soundSetting: OnOffState

    /** Whether the odour filter (EvsaTec) is switched on. */
    abstract val evsaTecState: EvsaTecState

    /** Which odour filter (EvsaTec) the hood holds. */
    abstract val evsaTecKind: EvsaTecKind

    /** The text key of the odour filter's status. */
    abstract fun evsaTecStatus(): TextKey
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
