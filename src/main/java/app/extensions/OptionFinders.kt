package app.extensions

import componentvalue.OptionKey
import options.ApplianceOption
import options.PlainItem

/** The selector option [key] among [options]; null when there is none. */
fun findOption(key: OptionKey, options: List<*>): ApplianceOption? =
    options.filterIsInstance<ApplianceOption>().firstOrNull { it.key == key.key }

/** The switch option [key] among [options]; null when there is none. */
fun findSwitchOption(key: OptionKey, options: List<*>): PlainItem? =
    options.filterIsInstance<PlainItem>().firstOrNull { it.key == key.key }
