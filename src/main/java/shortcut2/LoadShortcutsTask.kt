package shortcut2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the shortcut editor's shortcuts (ShortcutListAction's reload click): runs
 * [LoadShortcutsCoroutine] for [viewModel]. [restart] and the continuation are the compiled
 * lambda's own arguments; a reload always runs the whole load.
 */
class LoadShortcutsTask(
    val viewModel: ShortcutEditViewModel,
    val restart: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadShortcutsCoroutine(viewModel).invoke(scope)
    }
}
