package app.util

import java.text.NumberFormat

object NumberText {
    /** The number [value] as the user's locale writes it; a value that is no number stays as it is. */
    fun format(value: String): String = value.toDoubleOrNull()?.let { NumberFormat.getInstance().format(it) } ?: value
}
