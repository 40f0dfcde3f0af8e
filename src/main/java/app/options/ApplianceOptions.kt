package app.options

import app.internal.MelroZaModel
import componentvalue.OptionKey
import options.ApplianceOption

/** Finds the care appliances' options among a mapper's sections, and reads their status. */
object ApplianceOptions {

    /** The selector option [key] among [options] ([app.extensions.findOption]); null when there is none. */
    fun findOption(key: OptionKey, options: List<*>): ApplianceOption? = app.extensions.findOption(key, options)

    /** Whether the appliance is busy: its operating state is active (a program runs). */
    fun isBusy(status: MelroZaModel): Boolean = status.getOperatingState().isActive()

    /** The same for a care model of the washer dryer's shape: its status is neither offline nor unknown. */
    fun isBusy(status: app.internal.MelroZaModel3): Boolean =
        status.operatingState.status != appliance.state.MelroZa.Offline &&
            status.operatingState.status != appliance.state.MelroZa.Unknown
}
