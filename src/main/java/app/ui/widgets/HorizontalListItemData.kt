/*
 * Immutable description of one card, rendered by the horizontal list in ListItemsLambda.
 */
package app.ui.widgets

import app.size.Size2 as TextSize

data class HorizontalListItemData(
    @JvmField val text: String?,
    @JvmField val descriptions: List<String>? = null,
    @JvmField val descriptionTextStyle: TextSize = TextSize.SMALL,
    val badgeText: String? = null,
    @JvmField val onClick: (() -> Unit)?,
)
