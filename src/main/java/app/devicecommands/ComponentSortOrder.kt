package app.devicecommands

import app.usage.AnimationCategory
import app.usage.CycleComponent
import componentvalue.OptionKey

/**
 * The order of an appliance's cycle components on its screen: by the option's place among the
 * option keys (the order no file gives is the list position), the same for
 * appliances driven by commands and for the others.
 */
object ComponentSortOrder {
    fun sortIndex(key: String, section: AnimationCategory): Int {
        val option = OptionKey.fromId(key)
        return if (option == OptionKey.None) Int.MAX_VALUE else option.ordinal
    }

    fun sortIndexForCommands(key: String, section: AnimationCategory): Int = sortIndex(key, section)
}

/** The option that a cycle component holds as its value. */
internal val CycleComponent.option: OptionKey
    get() = value as? OptionKey ?: OptionKey.None

/** The section a cycle component is shown in: its category. */
internal val CycleComponent.section: AnimationCategory
    get() = category
