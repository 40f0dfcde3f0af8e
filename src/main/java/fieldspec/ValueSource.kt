package fieldspec

import kotlin.reflect.KMutableProperty1

/**
 * A time format field's accessor: reads and writes one nullable property of the container that a
 * parse fills (kotlinx-datetime's format PropertyAccessor, internal in that library, written out
 * for the project's copy of the offset fields, timepicker.TimeFormats).
 */
class ValueSource<in Target, Field>(private val property: KMutableProperty1<in Target, Field?>) {

    /** The field's name: its property's. */
    val name: String
        get() = property.name

    /** The field's value in [container], or null where it is not set. */
    fun getter(container: Target): Field? = property.get(container)

    /**
     * Sets the field to [newValue] where it is not set yet. Gives back null where the field is now
     * [newValue], else the other value it already held (which stays).
     */
    fun trySetWithoutReassigning(container: Target, newValue: Field): Field? {
        val oldValue = property.get(container)
        return when {
            oldValue === null -> {
                property.set(container, newValue)
                null
            }
            oldValue == newValue -> null
            else -> oldValue
        }
    }
}
