package app.selection

/**
 * Answers of the program assistant's questions under the names the assistant's state compares
 * with: [Dishes] is the "dishes" answer of the [ApplianceOption.DishesType] question.
 */
object SelectionValue {
    val Dishes: ApplianceRequest = DishesOption
}
