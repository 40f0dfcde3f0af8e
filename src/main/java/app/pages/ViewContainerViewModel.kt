package app.pages

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The switch state of a view container page. */
data class ViewContainerToggleState(val isEnabled: Boolean = false)

/** Holds the switch state of a view container page. */
class ViewContainerViewModel : ViewModel() {
    val uiState = MutableStateFlow(ViewContainerToggleState())
}
