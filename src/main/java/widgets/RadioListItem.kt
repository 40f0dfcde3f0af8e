package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.listitem.ListItemPosition
import app.progress.ItemColor
import app.ui11.composeInline
import app.progress.MaterialTheme as ContentColor

/**
 * The radio row (app.ui11.RadioListItem of CronHelper.kt) in the form that code written from
 * compiled composables calls: the same arguments, then the composer and flags; [defaults] bit 9
 * leaves the [modifier] at its default.
 */
fun RadioListItem(
    id: String?,
    title: String,
    subtitle: String,
    showDetails: Boolean,
    index: Int,
    icon: Int?,
    selected: Boolean,
    isDisabled: Boolean,
    isDarkMode: Boolean,
    modifier: Modifier?,
    position: ListItemPosition,
    textColor: ContentColor,
    onItemClick: () -> Unit,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) {
    val base = if (defaults and (1 shl 9) != 0 || modifier == null) Modifier else modifier
    composeInline(composer, changed) {
        app.ui11.RadioListItem(
            id, title, subtitle, showDetails, index, icon, selected, isDisabled, isDarkMode, base, position,
            ItemColor.valueOf(textColor.name), onItemClick,
        )
    }
}
