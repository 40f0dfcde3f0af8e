/*
 * Fills a lazy list with icon-and-text bullet rows, one per BulletListItemData, using a fixed icon
 * size, text colour and text style. An 8 dp gap separates each row from the next, and the row
 * count needed for that check comes from a shared MutableState rather than from the list itself.
 */
package app.ui8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import components.TintedIcon
import caldatia.iconPainter
import app.components.Gap
import theme.AppTheme

/**
 * Implementing Function1 lets an instance be passed directly as a lazy list's content block, and
 * invoke registers one item per entry in items.
 */
internal class BulletListContent(
    val items: List<BulletListItemData>,
    val iconSize: Int,
    val textColor: Color,
    val textStyle: TextStyle,
    val itemCountState: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.itemsIndexed(items) { index, item ->
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TintedIcon(
                        size = iconSize,
                        painter = iconPainter(item.token.iconRes),
                        contentDescription = item.contentDescription,
                        colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
                    )
                    Gap(AppTheme.spacing.iconGap)
                    // Inside the Row, weight(1f) gives the text column the width left over after
                    // the icon and gap, and the 24 dp padding sets the row's height around the
                    // text.
                    Column(
                        modifier = Modifier.weight(1f).padding(vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Text(
                            text = item.text,
                            modifier = Modifier.testTag("tagListItemText_"),
                            color = textColor,
                            style = textStyle,
                        )
                    }
                }
                // No trailing gap after the last item
                if (index != itemCountState.value - 1) {
                    // The last index comes from itemCountState, not items.size. With a value of 3,
                    // indices 0 and 1 get this gap and index 2 does not.
                    Gap(8.dp)
                }
            }
        }
    }
}
