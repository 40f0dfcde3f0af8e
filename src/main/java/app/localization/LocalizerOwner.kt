package app.localization

import app.api.Keys
import app.api.TemplateKey
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.util.LocaleHelper

/**
 * A class that reads its texts through a [LabelResolver] ([localizer]) and names them by key:
 * [keyOf] gives the key of a plain text, [textKey] the key of a plural text, and [localize] reads a
 * text by its key name.
 */
interface LocalizerOwner {
    val localizer: LabelResolver

    /** The key of the plain text named [key]. */
    fun keyOf(key: String): TextKey = Keys.keyOf(key)

    /** The key of the plural text named [key]. */
    fun textKey(key: String): TemplateKey = Keys.pluralKeyOf(key)

    /** The text named [key], read through [resolver]. */
    fun localize(resolver: LabelResolver, key: String): String = resolver.getString(Keys.keyOf(key))

    /** The key of the shortest name of the month [monthOfYear] (1 for January ... 12). */
    fun monthSuperShortKey(monthOfYear: Int): TextKey = LocaleHelper.getMonthSuperShort(monthOfYear)
}
