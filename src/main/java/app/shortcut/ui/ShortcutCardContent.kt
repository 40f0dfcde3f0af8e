package app.shortcut.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import app.components.StyledText
import app.editor.EditorItem
import shortcut2.ShortcutEditViewModel
import theme.AppTheme

/**
 * The content of a shortcut slot's card while shortcuts are picked or listed: the slot's [text],
 * under it its [description] when there is one; a tap on it picks the slot ([index]) through
 * [viewModel]. [item] and [icon] (a drawable id, 0 for none) are the slot and its icon. The card's
 * content lambda: scope, Composer and changed int in, Unit out.
 */
class ShortcutCardContent(
    private val description: String?,
    private val text: String,
    private val item: EditorItem,
    private val icon: Int,
    private val viewModel: ShortcutEditViewModel,
    private val index: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val shown = if (description.isNullOrEmpty()) text else text + "\n" + description
        StyledText(
            Modifier.fillMaxWidth().clickable { viewModel.onFavoriteClicked(index) }.padding(16.dp), shown, 0,
            AppTheme.typography.bodyStyle(), AppTheme.colors.contentPrimary, 0, 0, 0, false, null, false, null,
            c, 0, 0, 0b111111100100,
        )
        return Unit
    }
}

/**
 * Called with the layout of a shortcut slot's card ([item] at [index] of [viewModel]'s list) each
 * time it is placed. The editor keeps no positions of its slots, so nothing is done with it.
 */
class ItemPositionCallback(
    private val item: EditorItem,
    private val viewModel: ShortcutEditViewModel,
    private val index: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = Unit
}
