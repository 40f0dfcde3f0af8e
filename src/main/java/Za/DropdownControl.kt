package Za

/** One entry of a control card's dropdown: its [key] and the [label] shown for it. */
class DropdownOption(val key: String, val label: String)

/**
 * The dropdown of a control card: its [options], the [selectedKey], whether it is [expanded] (the
 * card waits meanwhile), and per key the description of the card ([descriptions]) and of the
 * selected entry ([itemDescriptions]).
 */
class DropdownControl(
    val options: List<DropdownOption>? = null,
    val selectedKey: String = "",
    val expanded: Boolean = false,
    val descriptions: Map<String, String> = emptyMap(),
    val itemDescriptions: Map<String, String> = emptyMap(),
)
