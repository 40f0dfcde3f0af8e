package effects

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import recipe.RecipeState

/** Opens or closes the sheet (through [setSheetState]) as the recipe state says it is to be shown. */
class SheetSync(
    private val setSheetState: (Boolean) -> Unit,
    private val state: RecipeState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setSheetState(state.sheetVisible)
    }
}
