package cooking.settings

import cooking.model.CookingSettings
import oven.model.OvenAppliance

/** Reads an oven's cooking settings: the option values of its main cavity, by key. */
class CookingSettingsLoader {
    fun load(appliance: OvenAppliance): CookingSettings? =
        CookingSettings(appliance.cavityState(appliance.mainCavity()).optionValues)
}
