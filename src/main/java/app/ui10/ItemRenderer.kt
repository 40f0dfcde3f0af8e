@file:JvmName("ItemRendererKt")
package app.ui10

import androidx.compose.runtime.Composable
import app.items.ItemModel

/** One item of a selectable list, as the hand-compiled lists call it: drawn by [ItemSection]. */
@Composable
fun renderItem(model: ItemModel, enabled: Boolean, first: Boolean, onClick: (ItemModel) -> Unit) {
    ItemSection(model, enabled, first, onClick)
}
