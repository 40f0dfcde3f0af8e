package app.feed.nav

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.form.focus.BringIntoViewCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stores the focus flag, brings the field into view when it gains focus
 * and then passes the flag on to [onValue].
 *
 * [variant] selects which coroutine is used to bring the field into view.
 */
@OptIn(ExperimentalFoundationApi::class)
class BooleanStateCollector(
    val scope: CoroutineScope,
    val onValue: (Boolean) -> Unit,
    val mutableState: MutableState<Boolean>,
    val stateHolder: BringIntoViewRequester,
    val variant: Int,
) : (FocusState) -> Unit {
    /**
     * Both branches store the flag, start the scroll only on gaining focus, then report the flag;
     * only the coroutine differs.
     */
    override fun invoke(value: FocusState) {
        when (variant) {
            0 -> {
                // Written before onValue runs, so the callback already sees the updated focus
                // state.
                mutableState.value = value.isFocused

                if (value.isFocused) {
                    // Launched rather than awaited, so onValue is called without waiting for the
                    // scroll to finish.
                    scope.launch(block = StateResetCoroutine(stateHolder))
                }

                onValue(value.isFocused)
            }
            else -> {
                mutableState.value = value.isFocused

                if (value.isFocused) {
                    scope.launch(block = BringIntoViewCoroutine(stateHolder))
                }

                // Called on losing focus as well, with false.
                onValue(value.isFocused)
            }
        }
    }
}
