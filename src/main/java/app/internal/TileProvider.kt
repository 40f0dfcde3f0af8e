package app.internal

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.state.StateStore2
import app.tile.DisplayItem
import componentvalue.OptionKey
import ids.ItemId
import org.koin.core.context.GlobalContext

/**
 * A display provider in the tile form: a [store] of its state, [resolve] that builds an item and
 * [find] that looks one up. The [DisplayProvider] members hand on to these; texts come from the
 * app's label resolver.
 */
interface TileProvider : DisplayProvider {
    val store: StateStore2<Any>

    fun resolve(itemId: ItemId, optionKey: OptionKey): DisplayItem

    fun find(itemId: ItemId, optionKey: OptionKey): DisplayItem?

    override fun buildItem(itemId: ItemId, optionKey: OptionKey): display.DisplayItem? = resolve(itemId, optionKey)

    override fun findItem(itemId: ItemId, optionKey: OptionKey): display.DisplayItem? = find(itemId, optionKey)

    override fun labelResolver(): LabelResolver = GlobalContext.get().get()

    override fun getText(textKey: TextKey): String? = labelResolver().getString(textKey)
}
