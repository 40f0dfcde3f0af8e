package app.internal

import app.api.TextKey
import app.connectivity2.LabelResolver
import componentvalue.OptionKey
import display.DisplayItem
import ids.ItemId

/**
 * Gives the display item (title, kind and texts) that a care screen shows for an item of an
 * appliance: a program or an option, looked up by its [ItemId] and the [OptionKey] it belongs to.
 */
interface DisplayProvider {
    /** Builds the display item of [itemId] under [optionKey]; null when none is built for it. */
    fun buildItem(itemId: ItemId, optionKey: OptionKey): DisplayItem?

    /** The resolver that turns the provider's text keys into text. */
    fun labelResolver(): LabelResolver

    /** The text of [textKey]. */
    fun getText(textKey: TextKey): String?

    /** The display item that this provider knows for [itemId] under [optionKey]; null when it knows none. */
    fun findItem(itemId: ItemId, optionKey: OptionKey): DisplayItem?
}
