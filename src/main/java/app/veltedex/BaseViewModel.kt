package app.veltedex

import androidx.compose.runtime.MutableState
import app.uievent.NavigateTo
import app.uievent.UiEventViewModel
import welvevia.WelveViaChildNode

/**
 * The base of the assisted-cooking options model: its state, the user's choices, and the
 * navigation its top bar asks for ([topBarState]; back hands the selected path back).
 */
abstract class BaseViewModel : UiEventViewModel() {
    /** The navigation the top bar asks for, once ([NavigateTo.needsProcessing] until handled). */
    val topBarState: MutableState<NavigateTo> get() = navigationState

    /** The current navigation request of the top bar. */
    fun currentTopBar(): NavigateTo = topBarState.value

    abstract fun getState(): WelveViaOptionsViewState

    /** Back: returns to the previous screen with the selected path. */
    abstract fun refreshNavigation()

    /** Close: returns to the appliance's expanded view. */
    abstract fun expandCard()

    abstract fun selectOption(option: WelveViaChildNode)

    /** A click on [option] in the options list: selects it. */
    fun onOptionClick(option: WelveViaChildNode) = selectOption(option)
}
