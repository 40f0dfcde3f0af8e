package app.capabilities

import componentvalue.OptionKey

/** The component's name on the wire ([OptionKey.key]), under the name the capabilities parser reads. */
val OptionKey.value: String
    get() = key
