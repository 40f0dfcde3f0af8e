package app.listitem

/** What a list item shows at its end, as the hand-compiled lists build it (the trailing control slot). */
interface TrailingItem : ListItemControl

/**
 * A switch at the end of a list item, on when [checked], changeable while [enabled]; a change calls
 * [onToggle] with the new state.
 */
data class ToggleItem(
    val checked: Boolean,
    val enabled: Boolean = true,
    val onToggle: (Boolean) -> Unit,
) : TrailingItem {
    /** The form the compiled callers use: bit 1 of [defaults] set means [enabled] takes its default (true). */
    constructor(checked: Boolean, enabled: Boolean, onToggle: (Boolean) -> Unit, defaults: Int) :
        this(checked, if (defaults and 2 != 0) true else enabled, onToggle)
}

/** Content of its own at the end of a list item: [content], a composable lambda object of no parameter; [label] for tests. */
data class ContentSlot(val label: String?, val content: Any?) : TrailingItem
