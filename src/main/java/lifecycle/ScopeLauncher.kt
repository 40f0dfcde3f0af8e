/*
 * Runs a suspending block as a coroutine in a view model's scope, so it is cancelled when that
 * view model is cleared.
 */
package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in [viewModel]'s scope. */
object ScopeLauncher {
    /**
     * The block gets the launched coroutine's own scope as its argument.
     */
    fun launch(viewModel: ViewModel, block: suspend (CoroutineScope) -> Unit): Job =
        viewModel.viewModelScope.launch { block(this) }
}
