package app.washer.errors

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.internal.DishwasherRepository
import app.internal.DisplayProvider
import app.internal.OptionSource
import appliance.TextDisplayItem
import componentvalue.OptionKey
import display.DisplayItem
import ids.ItemId

/**
 * What a washing machine's care screens show for its items: an option's title, read through its
 * option texts ([optionSource]); [repository] gives its program texts.
 */
class WasherDisplay(
    private val repository: DishwasherRepository,
    private val optionSource: OptionSource,
    private val applianceId: String,
) : DisplayProvider {
    private val resolver = LabelResolver()

    override fun buildItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? = findItem(itemId, optionKey)

    override fun labelResolver(): LabelResolver = resolver

    override fun getText(textKey: TextKey): String? = resolver.getString(textKey)

    override fun findItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? =
        optionSource.getTitle(optionKey)?.let { TextDisplayItem(resolver.getString(it)) }
}
