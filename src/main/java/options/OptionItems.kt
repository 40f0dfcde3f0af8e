package options

/** One option of a dropdown: its raw [value], its [key], its [label], and whether it can be chosen ([isEnabled]). */
data class ChoiceItem(
    val value: Int,
    val key: String,
    val label: String,
    val isEnabled: Boolean = true,
)

/** The options of a dropdown, in the order shown. */
class OptionItems(val items: List<ChoiceItem>)
