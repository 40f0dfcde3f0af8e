// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package feed

/** The feed screen: loading, then its entries. */
data class FeedState(val loading: Boolean = true, val entries: List<Any?> = emptyList())

/** The feed screen's model: the entry the user selected. */
class FeedViewModel : androidx.lifecycle.ViewModel() {
    val selected = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    fun onFeedItemSelected(item: Any?) {
        selected.value = item
    }
}
