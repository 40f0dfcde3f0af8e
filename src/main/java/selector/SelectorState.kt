package selector

/** A value picker's state: the picked [value], the [items] to pick from, and whether picking [isDisabled]. */
data class SelectorState(
    val value: String = "",
    val items: List<String> = emptyList(),
    val isDisabled: Boolean = false,
)
