package B8

import app.api.Keys
import app.api.TemplateKey
import app.api.TextKey

/** Text keys as the compiled favourites screens make them (app.api.Keys). */
object FavoriteTextKeys {
    /** The plural key named [key]. */
    @JvmStatic
    fun a(key: String): TemplateKey = Keys.plural(key)

    /** The text key named [key]. */
    @JvmStatic
    fun b(key: String): TextKey = Keys.keyOf(key)
}
