package app.screens2

import app.internal.DisplayProvider
import componentvalue.OptionKey
import display.DisplayItem
import ids.ItemId

/** Builds the display item that a care screen shows for an item of an appliance. */
object ItemBuilder {
    /**
     * The display item of [itemId] under [optionKey] as [provider] knows it (its program, option
     * or child lookups); null when it knows none.
     */
    fun buildItem(provider: DisplayProvider, itemId: ItemId, optionKey: OptionKey): DisplayItem? =
        provider.findItem(itemId, optionKey)

    /** The same as [buildItem], under the name the tile providers call it by. */
    fun build(provider: DisplayProvider, itemId: ItemId, optionKey: OptionKey): DisplayItem? =
        buildItem(provider, itemId, optionKey)
}
