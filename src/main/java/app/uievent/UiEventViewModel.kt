package app.uievent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Base of the view models that hand their screens one-off events (app.ui.UiEvent: ShowMessage,
 * NavigateTo, ShowDialog ...); their work runs in viewModelScope and ends when the screen's owner
 * clears them.
 */
abstract class UiEventViewModel : ViewModel() {
    /** The navigation its screen is to make once ([NavigateTo.needsProcessing] until handled). */
    @JvmField
    val navigateToState: MutableState<NavigateTo> = mutableStateOf(NavigateTo())

    /** The message its screen is to show once ([ShowMessage.needsProcessing] until handled). */
    @JvmField
    val showMessageState: MutableState<ShowMessage> = mutableStateOf(ShowMessage())

    /** [navigateToState] under the name the screens read. */
    open val navigationState: MutableState<NavigateTo> get() = navigateToState

    /** [showMessageState] under the name the screens read. */
    open val messageState: MutableState<ShowMessage> get() = showMessageState

    /** [navigateToState] under the name the boost view models read. */
    val _navigateTo: MutableState<NavigateTo> get() = navigateToState

    open fun currentNavigation(): NavigateTo = navigationState.value

    open fun currentMessage(): ShowMessage = messageState.value

    fun currentNavigateTo(): NavigateTo = navigationState.value

    fun getNavigateTo(): NavigateTo = navigationState.value

    open fun getShowMessage(): ShowMessage = messageState.value
}

/** The same base under the name the appliance-control view models extend. */
abstract class UiEventBase : UiEventViewModel()
