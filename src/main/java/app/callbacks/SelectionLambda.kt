package app.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.hood.ui.ListItem as MenuItem

/**
 * Kind 0 adds a list item built from [items] to a shape container; any other kind maps a
 * selected item id to its index in [items] (-1 when absent) and passes it to [onSelect].
 */
class SelectionLambda(
    val kind: Int,
    val onSelect: Function1<Any?, Any?>,
    val items: List<*>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as LazyListScope).item(content = composableLambdaInstance(
                -958503080,
                true,
                ComposeItemLambda(0, onSelect, items),
            ) as @Composable LazyItemScope.() -> Unit)
            Unit
        }
        else -> {
            val id = p1 as String
            // An id that is missing gives -1, and -1 is still passed on.
            val index = items.indexOfFirst { (it as MenuItem).id == id }
            onSelect.invoke(index)
            Unit
        }
    }
}
