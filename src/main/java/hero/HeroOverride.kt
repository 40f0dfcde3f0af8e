package hero

/**
 * What an appliance's hero card shows in place of its own status: [title], [bodyLines], whether it
 * reads as an error ([isError]), and whether an action is offered ([showAction], [actionLabel]).
 */
data class HeroOverride(
    val title: String? = null,
    val bodyLines: List<String>? = null,
    val isError: Boolean = false,
    val showAction: Boolean = false,
    val actionLabel: String? = null,
)
