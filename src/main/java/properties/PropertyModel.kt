package properties

/** A property of an appliance model as the rules see it: its [name] and its [values]. */
data class PropertyModel(val name: String, val values: PropertyValues)

/** One value of a property (its current value, a bound or its step); null when the model has none. */
data class PropertyValue(val value: Any? = null)

/**
 * The values of a property: its current value, bounds and step, the options it offers, the
 * options the rules disabled, and whether the property is disabled.
 */
data class PropertyValues(
    val currentValue: PropertyValue = PropertyValue(),
    val min: PropertyValue = PropertyValue(),
    val max: PropertyValue = PropertyValue(),
    val step: PropertyValue = PropertyValue(),
    val options: List<String> = emptyList(),
    val disabledOptions: Set<String> = emptySet(),
    val disabled: Boolean = false,
)
