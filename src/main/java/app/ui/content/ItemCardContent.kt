package app.ui.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.StyledText
import app.editor.EditorItem
import shortcut2.ShortcutEditViewModel
import theme.AppTheme

/**
 * The content of a shortcut editor card while the list is edited (kind 3): the [item]'s program, or
 * the slot's own name while it holds none. [viewModel] and [index] name the slot the card is for.
 * The card's content lambda: scope, Composer and changed int in, Unit out.
 */
class ItemCardContent(
    private val item: EditorItem,
    private val viewModel: ShortcutEditViewModel,
    private val index: Int,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val text = item.primaryText.ifEmpty { item.secondaryText }
        StyledText(
            Modifier.fillMaxWidth().padding(16.dp), text, 0, AppTheme.typography.bodyStyle(),
            AppTheme.colors.contentPrimary, 0, 0, 0, false, null, false, null,
            c, 0, 0, 0b111111100100,
        )
        return Unit
    }
}
