package app.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.ui.ContentSlot
import app.listitem.ItemDescription
import app.listitem.ItemTitle

/**
 * A list row called with an explicit composer: [label] above the [title], [description] below,
 * [leading] and [trailing] slots, a divider when [showDivider], and [onClick] on the whole row.
 * The slots and the extra arguments between them that no caller fills are taken as given.
 */
fun ListRow(
    modifier: Modifier?,
    enabled: Boolean,
    label: String?,
    title: ItemTitle,
    description: ItemDescription?,
    leading: ContentSlot?,
    extra1: Any?,
    extra2: Any?,
    extra3: Any?,
    trailing: ContentSlot?,
    showDivider: Boolean,
    extra4: Any?,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = compose(composer, changed) {
    app.components.ListRow(
        modifier = modifier ?: Modifier,
        enabled = enabled,
        label = label,
        title = title,
        description = description,
        leading = leading,
        trailing = trailing,
        showDivider = showDivider,
        onClick = onClick,
    )
}

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}
