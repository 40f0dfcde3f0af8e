package app.kitchen

import app.api.TextKey
import appliance.oven.CookingStep
import appliance.oven.Equipment
import appliance.oven.Ingredient
import appliance.oven.Recipe
import appliance.oven.Servings

/** The servings of a recipe: [serves] people, from [minimum] when a range. */
internal fun Servings(serves: Int, minimum: Int?): Servings = Servings(minimum = minimum, maximum = serves)

/** A piece of equipment a recipe needs, by its [title] ([imageKey]: the recipes give none). */
internal fun Equipment(title: TextKey, imageKey: String?): Equipment = Equipment(name = title, amount = null)

/** A built-in recipe, under the names the recipe tables give its parts; [isFavorite] marks the pizza recipes (the ones the recipe list shows). */
internal fun Recipe(
    id: String,
    title: TextKey,
    subTitle: TextKey,
    imageKey: String,
    thumbnail: String,
    serves: Servings,
    timeRequired: Int,
    difficulty: TextKey,
    ingredients: List<Ingredient>,
    equipment: List<Equipment>,
    steps: List<CookingStep>,
    isFavorite: Boolean = false,
    nextRecipeId: String? = null,
): Recipe = Recipe(
    recipeId = id,
    name = title,
    introduction = subTitle,
    imageUrl = imageKey,
    imageThumbnailUrl = thumbnail,
    servings = serves,
    cookTimeMinutes = timeRequired,
    difficultyLevel = difficulty,
    ingredients = ingredients,
    equipment = equipment,
    steps = steps,
    isPizzaRecipe = isFavorite,
    nextRecipeId = nextRecipeId,
)
