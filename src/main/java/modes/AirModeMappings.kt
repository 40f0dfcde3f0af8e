package modes

import wellbeing.AirMode

/**
 * The case index of each air mode (by its position) in the dehumidifier rows' mode table. No
 * file gives the table: each mode's case is its position plus one (placeholder).
 */
object AirModeMappings {
    @JvmField
    val cases: IntArray = IntArray(AirMode.entries.size) { it + 1 }
}
