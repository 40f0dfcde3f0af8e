package app.dalvolia

import app.capabilities.EcpCapabilitiesAction
import wellbeing.SettingKey
import wellbeing.WellbeingCapabilities

/**
 * The action that the capabilities give [actionComponent] while [component] has [value] (its access
 * and whether it is disabled then); null when no trigger of [component] applies.
 */
fun WellbeingCapabilities.componentFor(component: SettingKey, value: Any?, actionComponent: SettingKey): EcpCapabilitiesAction? =
    findAction(component, value, actionComponent)

/** The capability of [component] as a [type]; null when there is none or it is of another kind. */
fun <T> WellbeingCapabilities.componentAs(component: SettingKey, type: Class<T>): T? =
    getComponentState(component)?.let { if (type.isInstance(it)) type.cast(it) else null }
