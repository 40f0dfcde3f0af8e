package app.di.lambdas

/**
 * A card's details in the shape that app/ui11/ComposeUiKt.kt uses (without the
 * item type of [CardDetailsData]): its title, description and bullet list, each optional.
 */
data class CardDetailsData2(
    val title: String?,
    val description: String?,
    val bulletListItems: List<Any?>?,
)
