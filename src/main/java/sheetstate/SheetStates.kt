/*
 * Gives callers that pass a Composer explicitly a saveable sheet state: rememberSheetState runs
 * the private composable inside composeInline and returns the state it captured there.
 */
package sheetstate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.bottomsheet.SheetState
import app.ui11.composeInline

/** Sheet states kept across recompositions. */
object SheetStates {
    /** A sheet's value ([SheetState]) that starts as [initialValue] gives it and survives recomposition. */
    @JvmStatic
    fun rememberSheetState(initialValue: Function0<*>, composer: Composer, changed: Int): androidx.compose.runtime.MutableState<SheetState> {
        var state: androidx.compose.runtime.MutableState<SheetState>? = null
        composeInline(composer, changed) {
            state = remember(initialValue)
        }
        // Holds only if composeInline ran the block before returning; otherwise state is still
        // null and this throws.
        return state!!
    }

    /**
     * Runs initialValue only when nothing is saved yet; a result that is not a SheetState falls
     * back to Hidden.
     */
    @Composable
    private fun remember(initialValue: Function0<*>): androidx.compose.runtime.MutableState<SheetState> =
        rememberSaveable { androidx.compose.runtime.mutableStateOf(initialValue.invoke() as? SheetState ?: SheetState.Hidden) }
}
