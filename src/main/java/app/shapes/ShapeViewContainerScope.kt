package app.shapes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** The lazy list of a view container page, to which a screen adds its content. */
class ShapeViewContainerScope(val list: LazyListScope) {
    companion object {
        /** Adds [content] (a composable body: composer and changed flags) as one item of [scope]'s list. */
        fun content(scope: ShapeViewContainerScope, content: ComposableLambda) {
            scope.list.item { content.invoke(currentComposer, 0) }
        }
    }
}
