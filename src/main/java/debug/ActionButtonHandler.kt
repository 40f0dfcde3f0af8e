package debug

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stubs.ViewModelStub

/**
 * The action of one of the snackbar playground's buttons ([index] 0 to 6, top row first): it shows
 * a snackbar in [hostState] naming the button (the button's position).
 */
class ActionButtonHandler(
    private val viewModel: ViewModelStub,
    private val hostState: SnackbarHostState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch { hostState.showSnackbar(index.toString()) }
    }
}
