package app.hood.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** One item whose body is a compiled-form composable lambda (item scope, composer, changed), as [LazyRowContent] builds it. */
internal fun LazyListScope.o(content: ComposableLambda) {
    item { content.invoke(this, currentComposer, 0) }
}

/** [count] items keyed by [key] and typed by [contentType], each drawn by a compiled-form composable lambda (item scope, index, composer, changed). */
internal fun LazyListScope.p(count: Int, key: (Any?) -> Any?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
    items(count, { index -> key(index) ?: index }, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
}
