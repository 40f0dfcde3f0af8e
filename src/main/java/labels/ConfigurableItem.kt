package labels

import app.api.TextKey
import app.connectivity2.LabelResolver

/**
 * A settings item that builds its own display texts: it holds the label resolver ([strings]) and
 * translates its text keys through it.
 */
interface ConfigurableItem {
    val strings: LabelResolver

    /** The text of [key] in the app's language. */
    fun translate(key: TextKey): String = strings.getString(key)
}
