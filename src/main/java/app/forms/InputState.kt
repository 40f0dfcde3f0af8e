package app.forms

/**
 * What a form holds so far: its typed [text] and the items chosen in its two lists
 * ([primaryItems], [secondaryItems]); all empty at first.
 */
data class InputState(
    val text: String = "",
    val primaryItems: List<Any?> = emptyList(),
    val secondaryItems: List<Any?> = emptyList(),
)
