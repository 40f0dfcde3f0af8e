/*
 * Checks ItemTapHandler against an ItemListViewModel of two items, with low selected. When its
 * first argument is true, it moves the selection to the tapped item and clears it when the item is
 * unchecked. When it is false, it leaves the selection alone. In every case the callback receives
 * the tapped item's id.
 */
package app.hood.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Tapping an entry of a hood's option list. */
class ItemTapHandlerTest {

    private fun list() = ItemListViewModel(
        listOf(ListItem(id = "low", text = "Low", selected = true), ListItem(id = "high", text = "High")),
    )

    @Test
    fun aSingleChoiceListMovesTheSelectionToTheTappedItem() {
        val viewModel = list()
        val tapped = mutableListOf<Any?>()
        // Taps the second item, high, as checked.
        ItemTapHandler(true, viewModel) { tapped += it }.invoke(viewModel.items.value[1], true)

        assertEquals(listOf(false, true), viewModel.items.value.map { it.isSelected })
        assertEquals("high", viewModel.selectedItem.value?.id)
        assertEquals(listOf<Any?>("high"), tapped)

        // Unchecking the selected item leaves nothing selected.
        ItemTapHandler(true, viewModel) { tapped += it }.invoke(viewModel.items.value[1], false)
        // The second call passes false for the same item, which is now the selected one.
        assertNull(viewModel.selectedItem.value)
    }

    @Test
    fun aPlainListOnlyReportsTheTap() {
        val viewModel = list()
        val tapped = mutableListOf<Any?>()
        ItemTapHandler(false, viewModel) { tapped += it }.invoke(viewModel.items.value[1], true)

        // With false, the first item, low, keeps its selection.
        assertEquals("low", viewModel.selectedItem.value?.id)
        assertEquals(listOf<Any?>("high"), tapped)
    }
}
