package app.labels

import app.api.Keys
import app.text.TextFormatter

/** A button's label: the text of its label key, through the formatter the screen holds. */
object ButtonLabels {
    fun get(formatter: TextFormatter, key: String): String = formatter.resolve(Keys.keyOf(key))
}
