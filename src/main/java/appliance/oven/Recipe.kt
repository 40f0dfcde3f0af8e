/*
 * Holds a recipe's data and derives display values from it. formatServings renders servings as one
 * number or a range, getAllIngredients gathers ingredients from the program settings of all steps,
 * and buildPreparations combines formatted servings, duration and difficulty with localized labels
 * into three Preparation rows.
 */
package appliance.oven

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.screens2.formatDuration
import app.text.StringComposables

data class Recipe(
    val recipeId: String,
    val name: TextKey,
    val introduction: TextKey,
    val imageUrl: String,
    val imageThumbnailUrl: String,
    val servings: Servings,
    val cookTimeMinutes: Int,
    val difficultyLevel: TextKey,
    val ingredients: List<Ingredient>,
    val equipment: List<Equipment>,
    val steps: List<CookingStep>,
    val isPizzaRecipe: Boolean = false,
    val nextRecipeId: String? = null,
) {
    /**
     * With minimum 2 and maximum 4 this gives "2 - 4", or the localized "to" label instead of the
     * hyphen when isForIngredients is true; with no minimum it gives "4".
     */
    fun formatServings(languageService: LabelResolver, isForIngredients: Boolean): String {
        val maxDisplay = servings.maximum
        val minDisplay = servings.minimum

        val populatedServings =
            when {
                minDisplay != null -> {
                    // Min-Max servings: "x-y"
                    "$minDisplay ${if (isForIngredients) StringComposables.getString(languageService, "readerlabel_to") else "-"} $maxDisplay"
                }

                else -> {
                    // Single servings: "x"
                    maxDisplay.toString()
                }
            }

        return populatedServings
    }

    /**
     * Only StepProgram settings contribute; order follows steps, then programs, and duplicates are
     * kept.
     */
    fun getAllIngredients(): ArrayList<Ingredient> {
        val programs: List<StepProgram> = steps
            .flatMap { step ->
                step.settings.filterIsInstance<StepProgram>()
            }

        val ingredients: ArrayList<Ingredient> = programs
            .flatMapTo(ArrayList()) { programs ->
                programs.programs
            }

        return ingredients
    }

    fun buildPreparations(languageService: LabelResolver): ArrayList<Preparation> {
        val servingsAltText = ResourceStrings.getString2(Keys.keyOf("AltText_Servings"))
        // The servings row uses the hyphen form as body text and the "to" label form as body alt
        // text.
        val preparationsContainer = arrayListOf(
            Preparation(
                icon = "iconUserProfile",
                altText = servingsAltText,
                bodyText = formatServings(languageService, false),
                bodyAltText = formatServings(languageService, true),
            ),
            Preparation(
                icon = "iconClock",
                altText = ResourceStrings.getString2(Keys.keyOf("AltText_Time")),
                bodyText = formatDuration(cookTimeMinutes * 60, languageService, isPizzaRecipe),
                bodyAltText = null,
            ),
            Preparation(
                icon = "iconWokStirFry",
                altText = ResourceStrings.getString2(Keys.keyOf("AltText_Difficulty")),
                bodyText = ResourceStrings.getString2(difficultyLevel),
                bodyAltText = null,
            ),
        )

        return preparationsContainer
    }

}
