package app.connectivity2

import app.api.TemplateKey

/**
 * The label resolver under the name that screens, view models and the feed factory take it by:
 * it reads texts and plural texts of keys through [ResourceStrings], as [LabelResolver] does.
 */
class LogTag : LabelResolver() {
    /** The plural text of [key] for [count], its placeholders filled from [args]. */
    fun getQuantityString(key: TemplateKey?, count: Int, vararg args: String): String =
        getPluralString(key, count, *args)
}
