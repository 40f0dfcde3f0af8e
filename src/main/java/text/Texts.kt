package text

import app.api.Keys
import app.api.TemplateKey
import app.api.TextKey

/** Makes the text keys and plural keys of recipes and sheets from their names. */
object Texts {
    @JvmStatic
    fun text(key: String): TextKey = Keys.keyOf(key)

    @JvmStatic
    fun of(key: String): TextKey = Keys.keyOf(key)

    @JvmStatic
    fun plural(key: String): TemplateKey = Keys.pluralKeyOf(key)
}
