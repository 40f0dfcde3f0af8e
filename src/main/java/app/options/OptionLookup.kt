package app.options

import componentvalue.OptionKey
import options.ApplianceOption

/** The selector option [key] among [options] ([app.extensions.findOption]); null when there is none. */
fun findOptionByKey(key: OptionKey, options: List<*>): ApplianceOption? =
    app.extensions.findOption(key, options)

/** Whether the appliance offers the option now (it is available). */
val ApplianceOption.supported: Boolean get() = isAvailable()
