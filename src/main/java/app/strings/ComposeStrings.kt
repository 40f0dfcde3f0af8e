/*
 * Resolves a named text key for compiled composables, ignoring the composer and group key it is
 * passed.
 */
package app.strings

import androidx.compose.runtime.Composer
import app.api.TextKey
import localization.Translations

/** Text by key in compiled screens. */
object ComposeStrings {
    @JvmStatic
    fun localized(key: String, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") groupKey: Int): String =
        Translations.resolve(TextKey.of(key))
}
