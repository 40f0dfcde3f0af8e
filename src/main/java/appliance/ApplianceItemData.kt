package appliance

import app.internal.MelroZaModel

/** An appliance as the appliance screen's list items read it: its status model and lock state. */
interface ApplianceItemData {
    /** The care status model of the appliance (alerts, program, banner). */
    fun statusModel(): MelroZaModel

    /** Whether the appliance's controls are locked (remote control off). */
    fun isLocked(): Boolean

    /** What the appliance screen's list reads of the appliance's capabilities. */
    fun capabilities(): ApplianceItemCapabilities
}
