package actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** An item whose content is a compiled-form composable lambda (scope, composer, changed), as ActionHandler builds them. */
internal fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) {
    item(key, contentType) { content.invoke(this, currentComposer, 0) }
}

/** [count] items whose content is a compiled-form composable lambda (scope, index, composer, changed). */
internal fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
}
