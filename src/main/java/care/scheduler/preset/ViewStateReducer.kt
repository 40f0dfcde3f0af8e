/*
 * Packs many unrelated one-step transforms into one Function1. Variants 0–2 change a
 * PresetDetailDialogState and 3–6 a PresetDetailViewState. Variants 7–13 ignore the input and
 * return localized text, 14–15 return help events, 16 reads a TaskEntry name, and 17 onward change
 * a FilterState. The argument is cast to the type its variant expects, so passing another type
 * throws ClassCastException.
 */
package care.scheduler.preset

import app.api.TextKey
import app.connectivity2.ResourceStrings
import app.task.TaskEntry
import care.scheduler.preset.state.PresetDetailDialogState
import care.scheduler.preset.state.PresetDetailViewState
import filter.FilterState
import help.HelpItemClosed
import help.HelpItemOpened

// Shared state reducers and text builders, chosen by [variant].
class ViewStateReducer(val variant: Int) : Function1<Any?, Any?> {
    /**
     * Any variant not listed, including negative numbers and anything above 28, falls to the last
     * branch and toggles grouping on a FilterState.
     */
    override fun invoke(it: Any?): Any? = when (variant) {
        0 -> (it as PresetDetailDialogState).copy(dialog = null)
        1 -> (it as PresetDetailDialogState).copy(isVisible = false)
        2 -> (it as PresetDetailDialogState).copy(isVisible = true)
        3 -> (it as PresetDetailViewState).copy(isInfoDialogShown = true)
        4 -> (it as PresetDetailViewState).copy(isSaving = true)
        5 -> (it as PresetDetailViewState).copy(isSaving = false)
        // Snapshots the preset held in the same state object as the saved one.
        6 -> (it as PresetDetailViewState).copy(savedPreset = (it as PresetDetailViewState).preset)
        7 -> "" + ResourceStrings.getString(TextKey("Feed_Clean2ndLint_Body"))
        8 -> ResourceStrings.getString(TextKey("AddSalt_Howto_Body"))
        9 -> ResourceStrings.getString(TextKey("Feed_CleanDrainFilter_Body_Long"))
        // Variants 10–12 join two texts with a blank line between them. The second text is the
        // same in all three.
        10 -> "${ResourceStrings.getString(TextKey("Pelrovo_FillRightElneto_Body"))}\n\n${ResourceStrings.getString(TextKey("Feed_Pelrovo_FillL_Body"))}"
        11 -> "${ResourceStrings.getString(TextKey("Pelrovo_FillLeftDetergent_Body"))}\n\n${ResourceStrings.getString(TextKey("Feed_Pelrovo_FillL_Body"))}"
        12 -> "${ResourceStrings.getString(TextKey("Auotdose_FillRight_DiffDetergent"))}\n\n${ResourceStrings.getString(TextKey("Feed_Pelrovo_FillL_Body"))}"
        13 -> "" + ResourceStrings.getString(TextKey("Feed_Condenser_Body_Long"))
        14 -> HelpItemOpened
        15 -> HelpItemClosed
        16 -> (it as TaskEntry).name
        17 -> (it as FilterState).copy(isDirty = false)
        // Discards the input and returns FilterState with its constructor defaults.
        18 -> FilterState()
        19 -> (it as FilterState).copy(isDirty = true)
        20 -> (it as FilterState).copy(isDirty = false)
        // Variant 21 flips the filter and marks the state dirty. Variants 23 and 24 flip it
        // without touching isDirty and close the sheet.
        21 -> (it as FilterState).copy(isDirty = true, isFilterEnabled = (it as FilterState).isFilterEnabled.not())
        22 -> (it as FilterState).copy(isDirty = false, isFilterSheetOpen = true)
        23 -> (it as FilterState).copy(isFilterEnabled = (it as FilterState).isFilterEnabled.not(), isFilterSheetOpen = false)
        24 -> (it as FilterState).copy(isFilterEnabled = (it as FilterState).isFilterEnabled.not(), isFilterSheetOpen = false)
        // Variant 25 flips grouping and marks the state dirty. Variants 27, 28 and the fallback
        // flip it without touching isDirty.
        25 -> (it as FilterState).copy(isDirty = true, isGroupingEnabled = (it as FilterState).isGroupingEnabled.not())
        26 -> (it as FilterState).copy(isDirty = false)
        27 -> (it as FilterState).copy(isGroupingEnabled = (it as FilterState).isGroupingEnabled.not())
        28 -> (it as FilterState).copy(isGroupingEnabled = (it as FilterState).isGroupingEnabled.not())
        else -> (it as FilterState).copy(isGroupingEnabled = (it as FilterState).isGroupingEnabled.not())
    }
}
