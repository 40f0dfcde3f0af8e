package app.config

import app.api.TextKey
import app.connectivity2.LabelResolver

/**
 * A part of the app that shows texts: it holds the [LabelResolver] of the current language and
 * reads its texts through it (shortcut mappers, formatters).
 */
interface AppConfig {
    val labelResolver: LabelResolver

    /** The text of [key] in the current language. */
    fun getString(key: TextKey): String = labelResolver.getString(key)
}
