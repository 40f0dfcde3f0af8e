package caldatia

import app.ui11.ApplianceFields
import componentvalue.OptionKey

/**
 * The current value of the component [key] names in [components] (its current value, else its
 * default), or null when there is no such component.
 */
fun findComponentValueFallback(key: OptionKey, components: Map<String, Any>): Any? {
    val value = ApplianceFields.getComponent(components, key)?.value ?: return null
    return value.currentValue ?: value.defaultValue
}
