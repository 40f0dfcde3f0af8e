package containers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import composition.TrackedLambda

/** The list of a shape view container (the appliance screen's list): items go to its [list]. */
class ShapeListScope(val list: LazyListScope) {

    companion object {
        /** Adds [content] (a TrackedLambda, or an item lambda in compiled form) as an item of [scope]. */
        @JvmStatic
        fun item(scope: ShapeListScope, content: Any) {
            scope.list.item(content = itemContent(content))
        }

        /** Adds [content] as a header of [scope] that stays pinned while the items after it scroll. */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        fun stickyHeader(scope: ShapeListScope, content: Any) {
            scope.list.stickyHeader(content = itemContent(content))
        }

        @Suppress("UNCHECKED_CAST")
        private fun itemContent(content: Any): @Composable LazyItemScope.() -> Unit =
            (if (content is TrackedLambda) content.lambda else content) as @Composable LazyItemScope.() -> Unit
    }
}
