package shared

import componentvalue.LogicalComponentDetails
import componentvalue.SelectorValue
import properties.PropertyModel

/** Maps a model property onto the parts of an appliance component. */
object PropertyMapping {
    /** The property's options as selector values; those the rules disabled are marked so. */
    @JvmStatic
    fun optionsFor(property: PropertyModel): List<SelectorValue> =
        property.values.options.map { SelectorValue(it, it in property.values.disabledOptions) }

    /** [details] with the property's disabled flag; null when there are none. */
    @JvmStatic
    fun detailsFor(property: PropertyModel, details: LogicalComponentDetails?): LogicalComponentDetails? =
        details?.copy(disabled = property.values.disabled)
}
