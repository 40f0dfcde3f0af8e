package formatting

import app.api.TextKey
import app.internal.StringFormatter

/** Formats the texts of a screen: a text key with its arguments, as the screen shows it. */
class ScreenFormatter {
    fun format(key: TextKey?, vararg args: String): String = StringFormatter.formatText(key, *args)
}
