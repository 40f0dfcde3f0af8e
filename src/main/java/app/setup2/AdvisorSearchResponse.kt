package app.setup2

import appliance.state.MelroZa

/** The AC's appliance states under the names the appliance load compares with (app.appliance.load.ApplianceLoadHandler). */
object AdvisorSearchResponse {
    /** The AC's error state: its alarm. */
    @JvmField
    val Error: MelroZa = MelroZa.Alarm
}
