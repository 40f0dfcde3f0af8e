package app.recipedetails

import androidx.compose.runtime.MutableState
import app.appliance24.RecipeStepViewState
import app.settings.actions.SettingChangeHandler

/** The step's picture, shown with its timer (the step keeps no other note). */
val RecipeStepViewState.note: String
    get() = stepImage

/** The ingredients the step uses; the ingredients header shows only where there are some. */
val RecipeStepViewState.stepImageUrl: List<Int>
    get() = stepIngredientIds

/** [SettingChangeHandler] of a state of any value type (the handler writes what its kind takes). */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SettingChangeHandler(callback: (Any?) -> Unit, state: MutableState<*>, kind: Int): SettingChangeHandler =
    SettingChangeHandler(callback, state as MutableState<Any?>, kind)
