package capabilities

import options.ApplianceOption

/**
 * An appliance that offers the extra rinse default setting (shown on the settings route of
 * app.appliance.ui4.SettingsScreenContent, mode 1): [extraRinseSetting] is that setting.
 */
interface ExtraRinseAppliance {
    fun extraRinseSetting(): ApplianceOption
}
