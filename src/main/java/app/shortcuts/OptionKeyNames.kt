package app.shortcuts

import componentvalue.OptionKey

/** The component's name on the wire, as the shortcut commands and labels use it. */
fun OptionKey.optionName(): String = key
