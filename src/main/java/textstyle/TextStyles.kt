package textstyle

import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration

/** Text decorations under the names the hand-compiled screens use. */
object Decorations {
    @JvmField
    val lineThrough: TextDecoration = TextDecoration.LineThrough
}

/** How the line height is trimmed at a text's first and last line. */
object Trims {
    val both: LineHeightStyle.Trim
        get() = LineHeightStyle.Trim.Both
}

/**
 * A line height style: the line's extra space placed by [alignment] (0 centre, 1 top, 2 bottom,
 * 3 proportional) and trimmed as [trim] says.
 */
fun LineHeightSpec(alignment: Int, trim: LineHeightStyle.Trim): LineHeightStyle = LineHeightStyle(
    when (alignment) {
        1 -> LineHeightStyle.Alignment.Top
        2 -> LineHeightStyle.Alignment.Bottom
        3 -> LineHeightStyle.Alignment.Proportional
        else -> LineHeightStyle.Alignment.Center
    },
    trim,
)
