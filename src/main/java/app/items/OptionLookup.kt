package app.items

import app.keys.OptionId
import commands.CommandEntry
import options.ApplianceOption2

/** Finds an option among a program's command entries. */
object OptionLookup {
    /** The first entry of [entries] that is an option with id [id]; null when there is none. */
    fun find(entries: List<CommandEntry>, id: OptionId): CommandEntry? =
        entries.firstOrNull { (it as? ApplianceOption2)?.id() == id }
}
