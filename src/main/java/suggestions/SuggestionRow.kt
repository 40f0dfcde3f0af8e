package suggestions

import actions.ItemActions
import adapters.ComposeBridge
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import host.ContentHost
import model.Suggestion

/**
 * One row of a text field's suggestion list (textfield.TextFieldCallback's lazy list item, in its
 * compiled form): the suggestion at the index, shown by its key, the only member that the callers
 * read. The row takes no tap: nothing says what the two row actions are given.
 */
@Suppress("unused")
class SuggestionRow(
    @JvmField val items: List<Any?>,
    @JvmField val host: ContentHost,
    @JvmField val focusedState: MutableState<Any?>,
    @JvmField val styleState: MutableState<Any?>,
    @JvmField val valueState: MutableState<Any?>,
    @JvmField val text: String,
    @JvmField val syncedText: String,
    @JvmField val itemActions: ItemActions,
    @JvmField val validate: Boolean,
    @JvmField val suppressMessage: Boolean,
    @JvmField val inputItems: SnapshotStateList<Any?>,
    @JvmField val primaryAction: Function4<*, *, *, *, *>,
    @JvmField val secondaryAction: Function4<*, *, *, *, *>,
    @JvmField val messageState: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if ((changed and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val suggestion = items[index] as Suggestion
        // Only the text and the style are given; the other parameters keep their defaults (mask bits 1-15).
        ComposeBridge.Text(
            suggestion.key, Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle.Default, composer, 0, 0, 0xFFFE
        )
    }
}
