package app.internal

import componentvalue.OptionKey

/** The id of an option item: the component's name on the wire. */
typealias ItemId = String

/** The id of a program option: the component's name on the wire. */
typealias ProgramOptionId = String

/** The item id of this option: its name on the wire, [OptionKey.key]. */
val OptionKey.id: ItemId get() = key
