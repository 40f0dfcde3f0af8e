package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance24.CookingSession
import app.appliance24.ProvisioningState
import app.connectivity2.ResourceStrings
import app.handlers.SheetCallbacks
import app.sheet.SheetController

/**
 * Kotlin callers name RecipeScreen.kt's functions through its facade, `RecipeScreenKt.X(...)`;
 * that facade is no Kotlin class, so this alias gives them the sheet functions under that name.
 */
typealias RecipeScreenKt = RecipeSheetScreens

object RecipeSheetScreens {
    /**
     * The recipes sheet: shown while [isVisible]; lists the [state]'s recipe title and steps in
     * [scrollState], and offers the [onExecute] action (hidden in edit mode). Dismissing it runs
     * [onDismissRequest].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RecipeSheetContent(
        sheetState: SheetController,
        viewModel: CookingSession,
        state: ProvisioningState,
        callbacks: SheetCallbacks,
        isVisible: Boolean,
        scrollState: ScrollState,
        strings: ResourceStrings,
        recipeId: String,
        isEditMode: Boolean,
        onDismissRequest: () -> Unit,
        onExecute: () -> Unit,
    ) {
        if (!isVisible) return
        ModalBottomSheet(onDismissRequest = onDismissRequest) {
            Column(Modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp)) {
                Text(state.recipeTitle)
                state.steps.forEach { step -> Text(step.toString(), Modifier.padding(top = 8.dp)) }
                if (!isEditMode) {
                    TextButton(onClick = onExecute) { Text(recipeId) }
                }
            }
        }
    }
}
