package app.screens.rows

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.StyledText
import app.feed.ui.FeedListRow
import app.ui.listitem.RowSubtitle
import app.ui.listitem.RowTitle
import theme.AppTheme

/**
 * The design system's list row in the compiled form hand-compiled lists call it in (modifier,
 * enabled flag, key, title, subtitle, trailing text, two slots, the leading icon and content,
 * divider flag, a trailing slot, the click, then the Composer and its ints). It is drawn as the
 * feed's list row ([FeedListRow.ListRow]: the title, taking the click), with the subtitle under it;
 * the other values have no counterpart there.
 */
object ListRows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun listRow(
        modifier: Modifier?, disabled: Boolean, key: Any?, title: RowTitle?, subtitle: RowSubtitle?, trailingText: Any?,
        a6: Any?, a7: Any?, icon: Any?, leading: Any?, showDivider: Boolean, a11: Any?, onClick: Function0<*>?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val text = listOfNotNull(title?.text, trailingText?.toString()).joinToString("  ")
        FeedListRow.ListRow(
            modifier ?: Modifier, null, null, false, false, null, null, text, null, null, null, null,
            false, false, 0, false, null, null, (onClick ?: {}) as () -> Unit, composer, 0, 0, 0,
        )
        if (subtitle != null) {
            StyledText(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp), subtitle.text, 0, AppTheme.typography.bodyStyle(),
                AppTheme.colors.secondaryText, 0, 0, 0, false, null, false, null, composer, 0, 0, 0b111111100100,
            )
        }
    }
}

/** A list of steps in its compiled form: each step's text, one per line, numbered from 1. */
object StepLists {
    @JvmStatic
    fun stepList(items: List<*>, composer: Composer, changed: Int) {
        val text = items.mapIndexed { index, step -> "${index + 1}. $step" }.joinToString("\n")
        StyledText(
            Modifier.fillMaxWidth().padding(vertical = 8.dp), text, 0, AppTheme.typography.bodyStyle(),
            AppTheme.colors.contentPrimary, 0, 0, 0, false, null, false, null, composer, 0, 0, 0b111111100100,
        )
    }
}
