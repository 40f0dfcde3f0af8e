// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package layouthelpers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Layout helpers of the compiled-form screens. */
object BoxHelpers {
    fun align(alignment: Alignment.Horizontal, modifier: Modifier): Modifier = modifier.fillMaxWidth().wrapContentWidth(alignment)

    /** The text of [key], in a new replace group [groupKey]. */
    fun textInNewGroup(key: String, composer: Composer, groupKey: Int): String {
        composer.startReplaceGroup(groupKey)
        val text = texts.Texts.resolve(key)
        composer.endReplaceGroup()
        return text
    }
}
