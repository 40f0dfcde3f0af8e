package app.uievent

import androidx.lifecycle.ViewModel

/**
 * Base of the view models that hand their screens one-off events (app.ui.UiEvent: ShowMessage,
 * NavigateTo, ShowDialog ...); their work runs in viewModelScope and ends when the screen's owner
 * clears them.
 */
abstract class UiEventViewModel : ViewModel()

/** The same base under the name the appliance-control view models extend. */
abstract class UiEventBase : UiEventViewModel()
