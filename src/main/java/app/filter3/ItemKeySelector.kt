package app.filter3

import app.appliance.model.Appliance

/** The key of a list item (kind 12: an appliance by its id; any other item is its own key). */
class ItemKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as? Appliance)?.id ?: (item ?: "")
}
