package wellbeing

import app.capabilities.ComponentInfo

/** The capability the appliance reports for [component], or null when it reports none. */
operator fun WellbeingCapabilities.get(component: SettingKey): ComponentInfo? =
    getComponentState(component)
