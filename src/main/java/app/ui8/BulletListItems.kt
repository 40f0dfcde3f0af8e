package app.ui8

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Emits [items] (bullet rows, BulletListItemData) into this lazy list, with icons of [iconSize],
 * text in [textColor] and [textStyle]; [itemCountState] tells the rows how many there are (see
 * BulletListContent).
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.bulletListContent(
    items: List<Any>,
    iconSize: Int,
    textColor: Color,
    textStyle: TextStyle,
    itemCountState: State<Int>,
) {
    BulletListContent(items as List<BulletListItemData>, iconSize, textColor, textStyle, itemCountState as MutableState<Int>)(this)
}
