package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import app.ui11.invokeContent

/** Rows of the hand-compiled screens: each takes the caller's Composer, changed flags and default mask. */
object Rows {
    /**
     * A row whose children stand [spacing] apart, [padding] inside its edges, centred on the
     * cross axis unless [verticalAlignment] says otherwise; [content] is the row's composable
     * lambda object (RowScope, Composer, changed).
     */
    @JvmStatic
    fun SpacedRow(
        modifier: Modifier?, verticalAlignment: Alignment.Vertical?, padding: Float, spacing: Dp,
        content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            Row(
                modifier = (modifier ?: Modifier).padding(padding.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
            ) {
                invokeContent(content, this, currentComposer, 0)
            }
        }
    }
}
