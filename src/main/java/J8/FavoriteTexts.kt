package J8

import app.api.TemplateKey
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/** Text lookups as the compiled favourites screens call them. */
object FavoriteTexts {
    /** The text of [key]. */
    @JvmStatic
    fun c(key: TextKey?): String = ResourceStrings.getString2(key)

    /** The plural text of [key] for [count], its placeholders filled from [args]. */
    @JvmStatic
    fun a(key: TemplateKey?, count: Int, vararg args: String): String = LabelResolver().formatPlural(key, count, *args)
}
