package app.ui10

import componentvalue.OptionKey

/** The option's component key: its name on the wire, [OptionKey.key]. */
fun OptionKey.componentKey(): String = key
