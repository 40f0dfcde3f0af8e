/*
 * Starts a suspending block as a coroutine in the own scope of any view model.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a view model's jobs in its scope. */
abstract class BaseViewModel : ViewModel() {
    companion object {
        /**
         * The returned job is cancelled once that view model is cleared.
         */
        fun launch(viewModel: ViewModel, block: suspend (CoroutineScope) -> Unit): Job =
            viewModel.viewModelScope.launch { block(this) }
    }
}
