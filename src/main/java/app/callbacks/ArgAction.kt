package app.callbacks

import androidx.lifecycle.viewModelScope
import app.screen.ScreenViewModel
import kotlinx.coroutines.launch

/** Click that acts on a captured view model. Kind 12: the screen's button loads the screen again. */
class ArgAction(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        val viewModel = target as ScreenViewModel
        viewModel.viewModelScope.launch { viewModel.loadScreen() }
    }
}
