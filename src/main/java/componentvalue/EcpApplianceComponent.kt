package componentvalue

import kotlinx.serialization.Serializable

/**
 * Represents a component of an appliance.
 * @param name The name of the component.
 * @param value The value of the component, null if not present.
 * @param details Detailed specifications of the component, null if not present.
 */
@Serializable(with = EcpApplianceComponentSerializer::class)
data class EcpApplianceComponent (
    @JvmField val name: String,
    val value: ComponentValue? = null,
    val details: LogicalComponentDetails? = null
) {
    /**
     * Only index 1 holds a serializer; the other positions are null and the serializer reads only
     * entry 1.
     */
    companion object {
        val childSerializers = arrayOf(null, ComponentValue.Companion.serializer(), null)
    }

    /**
     * Get the current value of this component
     */
    fun getCurrentValue(): Any? = value?.currentValue

    /**
     * Check if this component is read-write
     */
    val isReadWrite: Boolean
        get() = details?.access == AccessLevel.ReadWrite

    /**
     * Check if this component represents user selections
     */
    val isUserSelections: Boolean
        get() = details?.level == DataSource.UserSelections

    /**
     * Check if this component is enabled
     */
    val isEnabled: Boolean
        get() = details?.disabled == false
}
