package app.internal

import app.display.DisplayItem
import app.text.TextFormatter
import componentvalue.OptionKey
import ids.ItemId

/** Resolves what a program, option or level id shows: its icon, title and description. */
interface DetailResolver {
    /** The formatter the texts are resolved with. */
    fun getDetails(): TextFormatter

    /** The item [id] shows for [key]; null when the id names nothing shown. */
    fun resolveDisplay(id: ItemId, key: OptionKey): DisplayItem?
}
