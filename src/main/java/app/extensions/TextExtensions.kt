package app.extensions

import app.api.TextKey
import app.config.AppConfig
import app.util.formatText

/** The text of [key] in [this] config's language with [args] put in its placeholders. */
fun AppConfig.format(key: TextKey, vararg args: String): String = formatText(this, key, *args)
