package navbar

/**
 * The meatball (more options) button of a top bar: whether it can be tapped, what a tap does, and
 * the test tag it carries (like the bar's back action).
 */
data class MeatballAction(
    val isEnabled: Boolean,
    val onClick: () -> Unit,
    val testTag: String,
)
