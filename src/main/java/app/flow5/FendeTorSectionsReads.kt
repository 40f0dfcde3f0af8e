package app.flow5

import meatball.MeatballGroup
import meatball.MeatballOption

// The reads FendeTorSectionsBuilder makes of the menu groups, under the names it reads them by.

/** The group's options, in their order. */
internal val MeatballGroup.optionList: List<MeatballOption> get() = options

/** The same group with [options] in place of its own. */
internal fun MeatballGroup.withOptions(options: List<MeatballOption>): MeatballGroup = copy(options = options)

/** The FendeTor counter of the stored setting; null when it holds none. */
internal val app.dish.fendetor.model.SettingUpdate.count: Int? get() = value

/**
 * The switch at a care menu row's end in the form this package builds it: [isSelected] whether it
 * can be used, [isOpen] whether it is on (off when unknown), [action] what a change of it runs with the new position.
 */
internal fun Toggle(isSelected: Boolean, isOpen: Boolean?, action: (Any?) -> Any?): meatball.Toggle =
    meatball.Toggle(isEnabled = isSelected, isChecked = isOpen == true, onCheckedChange = { checked -> action(checked) })
