package app.sysavan

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import welvevia.WelveViaChildNode

/**
 * The base of the assisted-cooking program screens' view models: their [pages] state (collected by
 * the menu screen as [uiState]), the route they ask the screen to navigate to ([navigation]), and
 * what the screen calls on them.
 */
abstract class BaseViewModel : ViewModel() {
    /** The screen's state. */
    abstract val pages: StateFlow<*>

    /** [pages], under the name the menu screen collects it by. */
    val uiState: StateFlow<*> get() = pages

    /** The route the screen is asked to navigate to; the screen clears [ScreenRoute.needsProcessing] once done. */
    val navigation: MutableStateFlow<ScreenRoute> = MutableStateFlow(ScreenRoute())

    /** The route asked for now. */
    fun currentRoute(): ScreenRoute = navigation.value

    /** The oven's expanded view was asked for (back from the program list). */
    abstract fun onOvenExpanded()

    /** Loads the screen's content again. */
    abstract fun refresh()

    /** A program node of the list was chosen. */
    abstract fun onItemSelected(selectedItem: WelveViaChildNode)

    /** The top bar's close button: back to the oven's expanded view. */
    fun onCloseButtonClick() = onOvenExpanded()
}

/**
 * A navigation asked of a screen: to [destination] while [needsProcessing]; [isBackToExpandedView]
 * when it goes back to the oven's expanded view.
 */
data class ScreenRoute(
    val needsProcessing: Boolean = false,
    val destination: String = "",
    val isBackToExpandedView: Boolean = false,
)
