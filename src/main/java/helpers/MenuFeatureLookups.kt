package helpers

import appliances.MenuFeature
import componentvalue.OptionKey

/** The feature of the list whose key is [type]'s key; null when the appliance lacks it. */
fun findFeature(type: OptionKey, features: List<MenuFeature>): MenuFeature? =
    features.firstOrNull { it.key() == type.key() }

/** Whether the appliance's components include pelrovo (the automatic dosing of either tank). */
fun hasAutodose(components: Map<*, *>): Boolean =
    components.containsKey(OptionKey.PelrovoTankAState.key()) || components.containsKey(OptionKey.PelrovoTankBState.key())
