package textgroups

import androidx.compose.runtime.Composer
import app.api.Keys
import app.connectivity2.ResourceStrings

/** Texts that compiled-form screens look up inside a group of their own. */
object GroupedText {
    /** The text of [key], looked up in a group of [groupKey] of [composer]. */
    fun resolveInGroup(key: String, composer: Composer, groupKey: Int): String {
        composer.startReplaceGroup(groupKey)
        val text = ResourceStrings.resolve(Keys.keyOf(key))
        composer.endReplaceGroup()
        return text
    }
}
