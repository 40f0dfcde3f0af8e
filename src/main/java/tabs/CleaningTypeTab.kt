package tabs

/** One tab of a selector: the [type] it stands for and its [displayText]. */
data class CleaningTypeTab(val type: String, val displayText: String)

/** The tabs of a selector, in order. */
data class TabGroup(val tabs: List<CleaningTypeTab>)
