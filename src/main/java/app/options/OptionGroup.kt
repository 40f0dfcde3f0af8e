package app.options

/** A group of options whose items are picked one at a time (HoodFilterGuideLambda's selection kind): its [key]. */
data class OptionGroup(val key: String)

/**
 * The option picked in an [OptionGroup], by the id of its item ([id]). A second class beside
 * [OptionType] (how a cooking option is set), in the shape the option group's selection reads.
 */
data class OptionType2(val id: String) {
    companion object {
        /** The option whose item id is [id]. */
        fun fromId(id: String): OptionType2 = OptionType2(id)
    }
}
