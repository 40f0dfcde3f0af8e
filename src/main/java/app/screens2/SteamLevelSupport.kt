package app.screens2

import app.api.Keys
import app.api.TextKey
import appliance.oven.CavityPosition
import elratix.BottomSheetViewState
import elratix.ElraTixItemEntry
import elratix.ElraTixViewModel

/**
 * One steam level of the sheet: its [id] (the program entry's type), the text keys of its
 * [title] and [description] (the type's name, and the name with "_Description")
 * and its [icon].
 */
class SteamLevelOption(val id: String, val title: TextKey, val description: TextKey, val icon: String)

/** The steam level option of a program entry of the sheet. */
private fun ElraTixItemEntry.toSteamLevelOption() =
    SteamLevelOption(type, Keys.keyOf(type), Keys.keyOf("${type}_Description"), icon)

/**
 * The sheet's state in the form the steam level picker reads: the options are the program entries
 * of the view state, the slider starts at the selected one (or the view state's index), and saving
 * is possible while nothing is loading.
 */
fun ElraTixViewModel.getViewState(): BottomSheetViewState {
    val state = viewStateValue
    val entries = state.data.filterIsInstance<ElraTixItemEntry>()
    val options = entries.map { it.toSteamLevelOption() }
    val selectedIndex = entries.indexOfFirst { it.isSelected }
    return BottomSheetViewState(
        progress = if (selectedIndex >= 0) selectedIndex.toFloat() else state.index,
        data = options,
        selectedProgram = if (selectedIndex >= 0) options[selectedIndex] else null,
        enabled = !state.progress,
    )
}

/** Marks [option] as the chosen steam level of the program of the cavity at [position]. */
@Suppress("UNUSED_PARAMETER")
fun ElraTixViewModel.onSelect(option: SteamLevelOption, position: CavityPosition) {
    val state = viewStateValue
    viewStateHolder.value = state.copy(
        data = state.data.map { entry -> if (entry is ElraTixItemEntry) entry.copy(isSelected = entry.type == option.id) else entry },
    )
}
