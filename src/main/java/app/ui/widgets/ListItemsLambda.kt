/*
 * A composable callable whose kind chooses what it draws. Kind 0 lays out a horizontally scrolling
 * row of cards from a list of HorizontalListItemData. Any other kind renders one ListItemModel as
 * a control card. The scope and items arguments are untyped and cast per kind, so each kind must
 * be paired with its matching item type and scope. The highlighted flag goes to every card in kind
 * 0 and disables the hint widget in the other kind.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import callbacks.ItemCallbacks
import cards.Card
import cards.CardStyle
import cards.CardSurface.Default as CardSurface
import app.progress.MaterialTheme as ContentColor
import common.horizontalListScroll
import common.rememberHorizontalListState
import controls.ControlCard
import dividers.ListDivider
import app.ui.widgets.ListItemLambda2 as ListItemLambda
import models.ListItemModel
import tokens.AppSpacing
import theme.AppTheme.AppThemeDefaults
internal class ListItemsLambda(
    private val kind: Int,
    private val items: Any,
    private val highlighted: Boolean
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val boxScope = scope as BoxWithConstraintsScope // $this$BoxWithConstraints
                val list = items as ArrayList<HorizontalListItemData>
                val screenWidth = boxScope.maxWidth
                // A single item fills the row minus the side padding, otherwise each item takes half.
                val itemWidth = if (list.size == 1) {
                    // For example, a 400dp box with a horizontalPadding of 16dp gives a single
                    // item 368dp. With two or more items each is 200dp, so the row scrolls past
                    // the second.
                    screenWidth - (AppThemeDefaults.spacing as AppSpacing).horizontalPadding * 2
                } else screenWidth / 2

                Row(modifier = Modifier.horizontalListScroll(rememberHorizontalListState())) {
                    list.forEachIndexed { index, item ->
                        Card(Modifier.width(itemWidth), CardStyle(CardSurface)) {
                            ListItemDescriptions(itemWidth, index, highlighted, item)
                        }
                        // Dividers go only between cards, so n items get n-1 dividers.
                        if (index != list.lastIndex) {
                            ListDivider((AppThemeDefaults.spacing as AppSpacing).dividerThickness)
                        }
                    }
                }
            }
            else -> {
                ItemContent()
            }
        }
    }

    @Composable
    private fun ItemContent() {
        val style = ContentColor.OnSurface
        val model = items as ListItemModel
        val enabled = !highlighted

        // Keyed on the model, so the callback object is rebuilt only when a different model
        // arrives.
        val onHintClick = remember(model) { ItemCallbacks(15, model) }
        val trailing = ListItemLambda(
            hints = model.hints,
            enabled = enabled,
            string = model.hintText,
            buttonClickedAction = onHintClick,
        )

        // The trailing hint widget is always built but shown only when the model has at least one
        // hint item.
        ControlCard(
            title = model.title,
            style = style,
            trailingWidget = if (model.hints.items.isEmpty()) null else trailing,
            description = model.summary,
        )
        Spacer(Modifier.height((AppThemeDefaults.spacing as AppSpacing).itemSpacing))
    }
}
