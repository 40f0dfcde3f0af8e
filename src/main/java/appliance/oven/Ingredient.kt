package appliance.oven

/** An item of a recipe step's program list, as the recipe's ingredient list collects them. */
typealias Ingredient = CookingItem
