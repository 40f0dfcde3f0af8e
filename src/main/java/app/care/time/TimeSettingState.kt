package app.care.time

import commands.CommandEntry

/** A time setting of a care appliance as its picker shows it: the [option] and its values. */
class TimeSettingState(val option: TimeSettingOption)

/** The values a time setting can take, in the picker's order. */
class TimeSettingOption(val values: List<CommandEntry>) {
    /** The value at [index] of the picker, or null outside the list. */
    fun selectIndex(index: Int): CommandEntry? = values.getOrNull(index)
}
