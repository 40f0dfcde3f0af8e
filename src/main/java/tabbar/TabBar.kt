package tabbar

import kotlinx.coroutines.CoroutineScope

/** The tab bar's view model: takes state updates and refreshes its tabs. */
interface TabBarViewModel {
    fun updateState(update: Any)

    suspend fun refresh()
}

/** Refreshes the tab bar (launched in its view model after a tab change; [completion] is unused). */
class TabBarRefreshBlock(val viewModel: TabBarViewModel, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
