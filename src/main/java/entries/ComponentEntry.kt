package entries

import model.Entry

/** An entry that stands for one appliance component: its id, its key and how its value was chosen. */
interface ComponentEntry : Entry {
    /** The key of the component's value. */
    val key: String

    /** The id of the component the entry stands for. */
    fun componentId(): String

    /** How the component is described, with the selection that set its value; null when unknown. */
    fun descriptor(): ComponentDescriptor?
}
