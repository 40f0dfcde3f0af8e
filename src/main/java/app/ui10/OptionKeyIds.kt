package app.ui10

import componentvalue.OptionKey
import options.OptionId

/** The option's id as the menu options carry it: its key on the wire. */
fun OptionKey.toOptionId(): OptionId = OptionId(key)
