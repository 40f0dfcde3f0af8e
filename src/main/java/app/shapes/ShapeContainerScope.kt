package app.shapes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** The lazy list of a shape container page; each [content] call adds one section, in call order. */
class ShapeContainerScope(val list: LazyListScope) {
    /** Adds [content] as the next item of the page's list. */
    fun content(content: @Composable () -> Unit) {
        list.item { content() }
    }
}
