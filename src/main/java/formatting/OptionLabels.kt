package formatting

import app.api.Keys
import app.api.TextKey

/** The label of an option value: its text key, the value as the option spells it. */
object OptionLabels {
    fun labelFor(value: String): TextKey = Keys.keyOf(value)
}
