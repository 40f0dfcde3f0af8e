package listitem

import androidx.annotation.DrawableRes
import app.listitem.SupportingLine
import app.listitem.SupportingLines
import app.listitem.SupportingStyle
import app.size.Size2
import app.ui10.SupportingContent
import theme.AppTheme

/** One description of a list item: its [text] and the icon before it, each optional. */
data class DescriptionItem(val text: String?, @DrawableRes val iconRes: Int?)

/**
 * The descriptions under a list item's title, side by side with dividers between them, small
 * (caption) or large (body) text as [size] says; with NONE they are not shown.
 */
data class DescriptionList(val items: List<DescriptionItem>, val size: Size2) : SupportingContent {

    /** The same lines as the renderer's [SupportingLines]; null when nothing is to be shown. */
    fun toSupportingLines(): SupportingLines? = when (size) {
        Size2.NONE -> null
        Size2.SMALL -> SupportingLines(items.map { SupportingLine(it.text, it.iconRes) }, SupportingStyle())
        Size2.LARGE -> SupportingLines(items.map { SupportingLine(it.text, it.iconRes) }, SupportingStyle(AppTheme.typography.body))
    }
}
