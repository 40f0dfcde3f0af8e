package app.recipeactions

import app.appliance24.CookingSession
import app.sheet.SheetController

/**
 * The merged recipe sheet action class: [kind] selects what it does. Kind 3 (the recipes sheet's
 * execute action) picks [recipeId] from [origin] on the [sheet], which hides it; [session] is the
 * recipe's cooking session that the sheet belongs to.
 */
class RecipeSheetAction(
    private val session: CookingSession,
    private val sheet: SheetController,
    private val recipeId: String,
    private val origin: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> sheet.pick(recipeId, origin)
            else -> sheet.pick(recipeId, origin)
        }
    }
}
