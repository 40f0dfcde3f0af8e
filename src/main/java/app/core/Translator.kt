package app.core

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/**
 * The label resolver under the name that screens and mappers take it by (the cloud translation
 * client is app.translate.Translator, a different class).
 */
class Translator : LabelResolver() {
    companion object {
        /** The text of [key] with its placeholders filled from [args], without an instance. */
        fun format(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)
    }
}
