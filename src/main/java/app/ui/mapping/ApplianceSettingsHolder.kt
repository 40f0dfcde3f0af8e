package app.ui.mapping

import app.connectivity2.LabelResolver
import componentvalue.OptionKey
import entries.ComponentEntry
import meatball.MeatballOption

/**
 * Holds what the appliance settings menu options share: the resolver of their labels.
 */
class ApplianceSettingsHolder(
    @JvmField val labelResolver: LabelResolver,
) {
    companion object {
        /**
         * The row that [factory] builds from the first of [capabilities] (the appliance's component
         * entries) that stands for one of [keys]; null when the appliance offers none of them or
         * the factory builds no row.
         */
        @JvmStatic
        fun filter(capabilities: Collection<*>, keys: Array<out OptionKey>, factory: (Any?) -> Any?): MeatballOption? {
            val offered = capabilities.firstOrNull { entry ->
                keys.any { key -> entry == key || (entry as? ComponentEntry)?.componentId() == key.id }
            } ?: return null
            return factory(offered) as? MeatballOption
        }
    }
}
