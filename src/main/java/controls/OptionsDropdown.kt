package controls

import options.OptionItems

/**
 * A dropdown over [options]: the one with [selectedKey] is chosen, [onSelect] hears the key of a
 * chosen one, [titles] and [descriptions] give each key's text. It takes no choice while [isReadOnly].
 */
class OptionsDropdown(
    val options: OptionItems,
    val isReadOnly: Boolean,
    val selectedKey: String?,
    val onSelect: (String) -> Unit,
    val titles: Map<String, String> = emptyMap(),
    val descriptions: Map<String, String> = emptyMap(),
)
