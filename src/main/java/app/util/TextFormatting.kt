package app.util

import app.api.TextKey
import app.config.AppConfig

/** The text of [key] with [args] put in its placeholders, in the language of [config]'s resolver. */
fun formatText(config: AppConfig, key: TextKey, vararg args: String): String =
    config.labelResolver.getString(key, *args)

/** The labels one after another, separated by commas (a summary of settings on one line). */
fun joinLabels(labels: List<String>): String = labels.joinToString(", ")
