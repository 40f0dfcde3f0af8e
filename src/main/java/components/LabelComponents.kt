package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui11.composeInline
import theme.AppTheme
import tokens.AppTypography

/** Label texts, in the compiled form the hand-compiled screens draw them in. */
object LabelComponents {
    /**
     * Draws [text] in the label style, cut to [maxLines] lines (one where the limit is below one)
     * until it is tapped, then in full; a further tap cuts it again. [title] names the tap action.
     * Slots 3, 4, 6 and 7 are left to their defaults by every caller; [changed] and [defaults]
     * are the caller's flags.
     */
    @JvmStatic
    fun expandableText(
        maxLines: Int,
        modifier: Modifier,
        title: String,
        @Suppress("UNUSED_PARAMETER") slot3: Any?,
        @Suppress("UNUSED_PARAMETER") slot4: Any?,
        text: String,
        @Suppress("UNUSED_PARAMETER") slot6: Any?,
        @Suppress("UNUSED_PARAMETER") slot7: Any?,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = composeInline(composer, changed) {
        var expanded by remember(text) { mutableStateOf(false) }
        Text(
            text = text,
            modifier = modifier.clickable(onClickLabel = title) { expanded = !expanded },
            maxLines = if (expanded) Int.MAX_VALUE else maxLines.coerceAtLeast(1),
            overflow = TextOverflow.Ellipsis,
            style = (AppTheme.defaults.typography as AppTypography).labelStyle(),
        )
    }
}
