package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.TextKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.Localizer

/**
 * Copies a discount code (app/navigation12/NavigationScreens.kt, DiscountCodeButtons): sets
 * [copiedText] to the code, which the screen then puts on the clipboard, and shows a "copied"
 * snackbar on [snackbarHostState].
 */
class CopyCodeAction(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
    private val copiedText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(code: String) {
        copiedText.value = code
        scope.launch {
            snackbarHostState.showSnackbar(localizer.getString(TextKey.of(COPIED_KEY)))
        }
    }

    private companion object {
        /** The snackbar's label key (no file gives one: the entry's name, a placeholder). */
        const val COPIED_KEY = "CopyCode_Copied"
    }
}
