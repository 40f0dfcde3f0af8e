package settings

import options.ApplianceOption

/**
 * An appliance that gives the setting shown on the setting route of
 * [app.appliance.ui4.ApplianceSettingsContent] (its other modes): [setting].
 */
interface SettingProvider {
    fun setting(): ApplianceOption
}
