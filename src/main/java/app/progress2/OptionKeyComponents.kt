package app.progress2

import componentvalue.OptionKey

/** The component name under which the appliance reports this option: its key. */
fun OptionKey.toComponent(): String = key
