package applianceselect

import app.ui11.OptionLabel
import options.ApplianceSelectOption

/**
 * A selection of an appliance option among [values] (the texts shown, with the spoken
 * [descriptions] beside them): the option's [title], whether it [isSelectable], the position of the
 * chosen value ([selectedIndex], -1 for none), whether it [isEnabled], the [option] itself, the
 * text of its current [value] and its [label].
 */
data class ApplianceSelectViewState(
    val title: String,
    val isSelectable: Boolean,
    val values: List<String>,
    val descriptions: List<String>,
    val selectedIndex: Int,
    val isEnabled: Boolean,
    val option: ApplianceSelectOption,
    val value: String,
    val label: OptionLabel,
) {
    /** The line under the title in an option list: the current value. */
    val summary: String
        get() = value
}
