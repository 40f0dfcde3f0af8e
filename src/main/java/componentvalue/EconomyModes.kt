/*
 * Resolves an item id to an OptionKey, defaulting to None, and tests a string against three
 * economy option ids.
 */
package componentvalue

import ids.ItemId

fun OptionKey.Companion.fromId(id: ItemId): OptionKey {
    return OptionKey.entries.firstOrNull { it.id() == id.getValue() }
           ?: OptionKey.None
}


fun isEconomyMode(id: String): Boolean =
    id == OptionKey.EconomyEco.idValue() ||
        id == OptionKey.EconomyNight.idValue() ||
        id == OptionKey.EconomyQuick.idValue()
