package mapping

import app.capabilities.ComponentInfo
import capabilities.SelectorComponent
import componentvalue.AccessLevel
import componentvalue.ComponentType
import componentvalue.ComponentValue
import componentvalue.LogicalComponentDetails
import componentvalue.findByLevel

/** Turns a component of an appliance's capabilities into the value and details the app keeps. */
object ComponentMapper {
    /**
     * The value of [component]: the capabilities carry no current value, so the value the app
     * holds ([current]) is kept; the reported state fills it in.
     */
    fun value(component: ComponentInfo, current: ComponentValue?): ComponentValue? = current

    /**
     * The details of the component [name] (a path; its first part names its level): its type
     * (a selector, or the type the capabilities name), level, access and whether it is disabled.
     */
    fun details(name: String, component: ComponentInfo): LogicalComponentDetails = LogicalComponentDetails(
        if (component is SelectorComponent) ComponentType.Selector
        else ComponentType.entries.firstOrNull { it.name.equals(component.type, ignoreCase = true) } ?: ComponentType.Selector,
        findByLevel(name),
        AccessLevel.entries.firstOrNull { it.value.equals(component.access, ignoreCase = true) } ?: AccessLevel.ReadOnly,
        component.disabled ?: false,
    )
}
