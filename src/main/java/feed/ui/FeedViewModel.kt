package feed.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The feed screen; the actions dispatched to it go out on [actions] for its store to handle. */
class FeedViewModel : ViewModel() {
    private val mutableActions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val actions: SharedFlow<Any> = mutableActions.asSharedFlow()

    fun dispatch(action: Any) {
        mutableActions.tryEmit(action)
    }
}
