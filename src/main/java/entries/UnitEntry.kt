package entries

import model.Entry

/** A component entry with a value that can be reset to its [defaultValue]. */
interface UnitEntry : ComponentEntry {
    val defaultValue: Any?

    /** This entry with [value] as its value. */
    fun withValue(value: Any?): Entry
}
