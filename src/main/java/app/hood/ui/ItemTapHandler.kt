/*
 * Handles a tap given as (ListItem, checked). When selectOnTap is set, it writes a
 * single-selection copy of the list through setItems, which also refreshes selectedItem. In every
 * case it then passes the item id to onItemTap.
 */
package app.hood.ui

class ItemTapHandler(
    val selectOnTap: Boolean,
    val itemListViewModel: ItemListViewModel,
    val onItemTap: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val listItem = obj as ListItem
        val checked = obj2 as Boolean
        val str = listItem.id
        if (selectOnTap) {
            // Only the tapped item keeps the new checked state; all others are cleared.
            val updated = itemListViewModel.items.value.map { item ->
                item.copy(isSelected = if (item.id == str) checked else false)
            }
            itemListViewModel.setItems(updated)
        }
        onItemTap(str)
        return Unit
    }
}
