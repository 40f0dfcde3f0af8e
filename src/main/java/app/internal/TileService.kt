/*
 * Serves display items by passing each request, with itself, to ItemBuilder; each instance owns
 * its own state store.
 */
package app.internal

import ids.ItemId
import app.screens2.ItemBuilder
import app.state.StateStore2 as StateStore
import app.tile.DisplayItem
import componentvalue.OptionKey

internal class TileService : TileProvider {
    override val store: StateStore<Any> = StateStore<Any>()

    override fun resolve(itemId: ItemId, optionKey: OptionKey): DisplayItem =
        ItemBuilder.build(this, itemId, optionKey)

    /**
     * Always returns null, whatever is asked.
     */
    override fun find(itemId: ItemId, optionKey: OptionKey): DisplayItem? = null
}
