package app.feed11

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.widgets.HorizontalListItemData
import theme.AppTheme

/**
 * Composable contents of list items, by [kind], for the payload each kind is built with
 * (app.feed11's renderContentScreen numbers other screens). Kind 9: the end slot of a horizontal
 * list item's tile (ui.button.ListItemDescriptionsLambda), its badge when it has one.
 */
class ScreenContent(private val kind: Int, private val payload: Any?) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            9 -> { { ItemBadge(payload as HorizontalListItemData) } }
            else -> { {} }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) or 1)
        return Unit
    }
}

/** The badge text of a horizontal list item, as its card shows it; nothing without one. */
@Composable
private fun ItemBadge(item: HorizontalListItemData) {
    val badge = item.badgeText ?: return
    Text(text = badge, style = AppTheme.typography.caption, color = AppTheme.colors.primary)
}
