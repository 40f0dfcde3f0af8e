package rinse

import appliances.ToggleSetting

/** An appliance whose default extra rinse is switched on or off. */
interface ExtraRinseToggleAppliance {
    fun extraRinseDefault(): ToggleSetting
}
