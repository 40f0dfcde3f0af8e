package app.border

import oneapp.border.BorderType

/** A border as the theme hands it out: its [thickness] and its line [type]. */
interface Border {
    val thickness: Int
    val type: BorderType
}
