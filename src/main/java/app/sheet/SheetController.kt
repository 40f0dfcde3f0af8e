package app.sheet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shows and hides the recipes sheet and keeps the recipe that was last picked in it, with the
 * origin it was picked from.
 */
class SheetController {
    private val visible = MutableStateFlow(false)
    private val picked = MutableStateFlow<Pair<String, String>?>(null)

    val isVisible: StateFlow<Boolean> = visible.asStateFlow()

    /** The last picked recipe id and its origin; null until a recipe is picked. */
    val pickedRecipe: StateFlow<Pair<String, String>?> = picked.asStateFlow()

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }

    /** Records [recipeId] picked from [origin] and hides the sheet. */
    fun pick(recipeId: String, origin: String) {
        picked.value = recipeId to origin
        hide()
    }
}
