package app.screens2

import app.api.TextKey
import app.appliance13.PresenceCheck
import app.care.ApplianceDataResolver
import app.connectivity2.LabelResolver
import app.internal.DishwasherRepository
import app.internal.DisplayProvider
import app.internal.OptionSource
import app.program.ProgramId
import app.washer.errors.WasherDisplay
import appliance.TextDisplayItem
import componentvalue.OptionKey
import display.DisplayItem
import ids.ItemId

/**
 * What a dishwasher's (mode 0) or dryer's (mode 1) care screens show for its items: a program's
 * title from [repository], else the option's title from [optionSource].
 */
class OptionInfoDisplay(
    private val repository: DishwasherRepository,
    private val optionSource: OptionSource,
    val mode: Int,
) : DisplayProvider {
    private val resolver = LabelResolver()

    override fun buildItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? = findItem(itemId, optionKey)

    override fun labelResolver(): LabelResolver = resolver

    override fun getText(textKey: TextKey): String? = resolver.getString(textKey)

    override fun findItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? {
        val program = ProgramId.entries.firstOrNull { it.name.equals(itemId.value, ignoreCase = true) }
        val title = program?.let { repository.getProgramTitle(it) } ?: optionSource.getTitle(optionKey)
        return title?.let { TextDisplayItem(resolver.getString(it)) }
    }
}

/** The display of an appliance with no care items of its own: it shows nothing. */
class TileDisplay : DisplayProvider {
    private val resolver = LabelResolver()

    override fun buildItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? = null

    override fun labelResolver(): LabelResolver = resolver

    override fun getText(textKey: TextKey): String? = resolver.getString(textKey)

    override fun findItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? = null
}

/**
 * The display of a washer-dryer: the washer-dryer resolver where a presence check is known,
 * otherwise the washing machine's display.
 */
fun WasherDryerDisplay(
    repository: DishwasherRepository,
    applianceId: String,
    presence: PresenceCheck?,
    optionSource: OptionSource,
): DisplayProvider =
    if (presence != null) {
        ApplianceDataResolver(repository, applianceId, presence, optionSource)
    } else {
        WasherDisplay(repository, optionSource, applianceId)
    }
