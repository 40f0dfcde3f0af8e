package app.gestures

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

/**
 * Semantics of a row that clears its children's: kind 21 describes a catalog category by its name
 * and clicking it hands the category to [onSelect].
 */
class ModifierCallback(private val kind: Int, private val item: Any?, private val onSelect: Function1<*, *>) : (SemanticsPropertyReceiver) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val category = item as app.catalog.CatalogCategory
        receiver.contentDescription = category.name
        receiver.onClick(null) {
            (onSelect as (Any?) -> Any?).invoke(category)
            true
        }
    }
}
