package control

import options.ApplianceOption

/**
 * An appliance that offers an optional setting of its own (shown on the appliance settings route
 * of [app.appliance.ui4.ApplianceSettingsContent], mode 1): [optionSetting] is that setting, null
 * while the appliance does not offer it.
 */
interface SettingsAppliance {
    fun optionSetting(): ApplianceOption?
}
