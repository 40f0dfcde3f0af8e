package componentvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Value of a logical component of an appliance: its current value and the default it returns to.
 * Each kind of component (switch, integer, text, selector, range, array) has its own subclass.
 */
@Serializable
@SerialName("com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue")
sealed class ComponentValue {
    abstract val currentValue: Any?
    abstract val defaultValue: Any?
}
