package items

import options.ApplianceOption3

/**
 * One selectable value of an appliance option as a list row: its [title], [subtitle] and
 * [description], whether it is [selected] and [enabled], the [option] it belongs to, its [index]
 * among the option's values, a [tag] number (the callers give -1 for none) and the [value] it
 * stands for, as text.
 */
data class OptionItem(
    val title: String,
    val subtitle: String,
    val description: String,
    val selected: Boolean,
    val enabled: Boolean,
    val option: ApplianceOption3,
    val index: Int,
    val tag: Int,
    val value: String,
)
