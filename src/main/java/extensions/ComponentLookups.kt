package extensions

import app.ui11.containsComponent as mapContainsComponent
import app.ui11.findComponent as mapFindComponent
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/*
 * Lookups of an appliance's components (its properties, keyed by component name) in the form the
 * use cases call them: the map first, then the component's key. They hand on to the map
 * extensions of app.ui11.
 */

/** The component stored under [component]'s name, or null when the appliance has none. */
@Suppress("UNCHECKED_CAST")
fun findComponent(components: Map<*, *>, component: OptionKey): EcpApplianceComponent? =
    (components as Map<String, Any>).mapFindComponent(component)

/** Whether the appliance has a component under [component]'s name. */
@Suppress("UNCHECKED_CAST")
fun containsComponent(components: Map<*, *>, component: OptionKey): Boolean =
    (components as Map<String, Any>).mapContainsComponent(component)
