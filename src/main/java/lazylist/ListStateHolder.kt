// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package lazylist

import androidx.compose.foundation.lazy.LazyListState

/** The scroll state of a lazy list. */
class ListStateHolder(val state: LazyListState = LazyListState())
