package entries

import components.SelectionSource

/** The description of a component entry: the [selection] that set its value, if any. */
data class ComponentDescriptor(val selection: Selection?) {
    /** Where a selected value came from. */
    data class Selection(val source: SelectionSource)
}
