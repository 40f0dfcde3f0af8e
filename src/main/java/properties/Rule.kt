package properties

/**
 * A rule of an appliance model: given the values of the property it belongs to and the components'
 * current values, it gives the component values it changes.
 */
fun interface Rule {
    fun apply(values: Map<ValueType, Any?>, components: Map<Any?, Any?>): Map<Any?, Any?>
}
