// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package components

import app.api.TextKey
import localization.Localization
import localization.Localizer

/**
 * A setup step's description: the texts of its [descriptions] filled with [arguments], then its
 * extra descriptions, one paragraph each; null when the step has neither.
 */
object DescriptionBuilder {
    fun build(extraDescriptions: List<TextKey>?, descriptions: List<TextKey>?, localizer: Localizer, arguments: List<*>): String? {
        val args = arguments.map { it?.toString() ?: "" }.toTypedArray()
        val parts = descriptions.orEmpty().map { Localization.text(it, *args) } + extraDescriptions.orEmpty().map { Localization.text(it) }
        return if (parts.isEmpty()) null else parts.joinToString("\n\n")
    }
}
