package app.ui10.options

import app.hood.ui.ListItem
import selector.SelectionListHolder

// The entries of an option selector (app.ui10.OptionSelector) in the form hand-compiled screens
// build them.

/**
 * One entry of an option selector: its [id] (what a pick reports), its [label], what accessibility
 * reads ([description]) and whether it is [selected]; [kind] is the form's mask and sets nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun SelectOption(kind: Int, id: String, label: String, description: String?, selected: Boolean): ListItem =
    ListItem(id = id, text = label, selected = selected, description = description)

/** The entries [options] of an option selector, one tab each. */
fun SelectOptions(options: List<ListItem>): SelectionListHolder = SelectionListHolder(options)
