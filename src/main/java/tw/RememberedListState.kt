package tw

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The remembered list state of a screen's list, as the compiled favourites screens get it. */
object RememberedListState {
    @JvmStatic
    fun d(composer: Composer): LazyListState {
        val body: @Composable () -> LazyListState = { rememberLazyListState() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function2<Composer, Int, LazyListState>).invoke(composer, 0)
    }
}
