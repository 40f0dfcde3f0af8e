package app.ui11

import app.dorrevo.DorreVo
import componentvalue.OptionKey
import wellbeing.WellbeingCapabilities

/** Whether the components of an appliance's property map hold [component]. */
fun ApplianceFields.containsComponent(components: Map<*, *>, component: OptionKey): Boolean =
    components.containsKey(component.descriptor().key)

/** The component that [this] key names. */
fun OptionKey.component(): OptionKey = descriptor()

/** Whether the appliance's DorreVo is on (supported). */
val DorreVo.isEnabled: Boolean
    get() = isSupported

/** Whether the capabilities hold the component of [key]. */
fun WellbeingCapabilities.hasComponent(key: OptionKey): Boolean = components[key.key] != null
