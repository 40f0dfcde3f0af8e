/*
 * Adds itemCount items to a lazy list, each drawn by LazyItemContent with the same selection and
 * colors; a count of zero adds none.
 */
package app.worker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

class LazyRowContent(val itemCount: Int, val selectedIndex: Int, val selectedColor: Color, val unselectedColor: Color) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope): Unit {
        // With a null key, the items are keyed by their position.
        lazyListScope.items(
            itemCount,
            key = null,
            contentType = { null },
            itemContent = { index ->
                LazyItemContent(selectedIndex, itemCount, selectedColor, unselectedColor, index)
            }
        )
    }
}
