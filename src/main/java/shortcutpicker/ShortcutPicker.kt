package shortcutpicker

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import shortcuts.Shortcut

/** The shortcut picker's view model: picks a shortcut. */
abstract class ShortcutPickerViewModel : ViewModel() {
    abstract suspend fun pick(shortcut: Shortcut)
}

/** Picks [shortcut] in [viewModel] ([completion] is unused). */
class ShortcutPickBlock(val viewModel: ShortcutPickerViewModel, val shortcut: Shortcut, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pick(shortcut)
    }
}
