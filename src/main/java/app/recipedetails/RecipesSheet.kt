/*
 * Reads the visibility flag, builds remembered dismiss and execute callbacks, and passes them with
 * its other arguments to RecipeSheetContent. Because visible.value is read here, this composable
 * recomposes whenever that state changes.
 */
package app.recipedetails

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.appliance24.CookingSession
import app.appliance24.ProvisioningState
import app.connectivity2.ResourceStrings
import app.handlers.SheetCallbacks
import app.recipeactions.RecipeSheetAction
import app.sheet.SheetController
import app.sheetstate.SheetStateSetter
import app.ui11.RecipeScreenKt

// The expanded flag is received but not used.
@Composable
fun RecipesSheet(
    sheetState: SheetController,
    viewModel: CookingSession,
    state: ProvisioningState,
    callbacks: SheetCallbacks,
    scrollState: ScrollState,
    strings: ResourceStrings,
    recipeId: String,
    isEditMode: Boolean,
    origin: String,
    visible: MutableState<Boolean>,
    setSheetState: (Boolean) -> Unit,
    expanded: Boolean,
) {
    val isVisible = visible.value
    // Keyed on setSheetState. A new setter rebuilds the dismiss callback, while the same setter
    // reuses it across recompositions.
    val onDismissRequest = remember(setSheetState) {
        SheetStateSetter(28, setSheetState)
    }
    // Rebuilt only when the session, controller, recipe id or origin changes. Changes to
    // isEditMode, state or strings keep the old instance.
    val onExecute = remember(
        viewModel,
        sheetState,
        recipeId,
        origin,
    ) {
        RecipeSheetAction(
            viewModel,
            sheetState,
            recipeId,
            origin,
            3,
        )
    }
    RecipeScreenKt.RecipeSheetContent(
        sheetState,
        viewModel,
        state,
        callbacks,
        isVisible,
        scrollState,
        strings,
        recipeId,
        isEditMode,
        onDismissRequest,
        onExecute,
    )
}
