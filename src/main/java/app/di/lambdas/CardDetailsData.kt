/*
 * Holds a card's optional title, description and generic bullet items.
 */
package app.di.lambdas

data class CardDetailsData<T>(
    val title: String?,
    val description: String?,
    val bulletListItems: List<T>?
)
