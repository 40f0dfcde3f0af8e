package app.screens2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui11.composeInline

/**
 * A line of [text] in [style] and [color] (a Color; the style's own otherwise), in the form in
 * which the written-out bodies call it; the other parameters keep the text's defaults.
 */
fun ScreenLayout(
    modifier: Modifier?,
    text: String,
    maxLines: Int,
    style: Any?,
    color: Any?,
    textAlign: Int,
    overflow: Int,
    minLines: Int,
    softWrap: Boolean,
    onLink: Any?,
    selectable: Boolean,
    contentDescription: String?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composeInline(composer, 0) {
        Text(
            text,
            modifier = modifier ?: Modifier,
            color = (color as? Color) ?: Color.Unspecified,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = (style as? TextStyle) ?: LocalTextStyle.current,
        )
    }
}
