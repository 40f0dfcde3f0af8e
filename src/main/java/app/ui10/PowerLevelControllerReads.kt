package app.ui10

import app.power.PowerLevelPickerViewModel
import app.power.PowerLevelPickerViewState
import app.uievent.NavigateTo
import app.uievent.ShowMessage

/*
 * The power level screen's reads of its view model (ScreenComposables.WattsScreen).
 */

/** The picker's current view state. */
fun PowerLevelPickerViewModel.viewState(): PowerLevelPickerViewState = state

/** The message the screen is to show once. */
fun PowerLevelPickerViewModel.messageEvent(): ShowMessage = messageState.value

/** The navigation the screen is to make once. */
fun PowerLevelPickerViewModel.navigationEvent(): NavigateTo = navigationState.value

/** The message is still to be shown. */
val ShowMessage.isPending: Boolean
    get() = needsProcessing

/** The message is a warning (an error message). */
val ShowMessage.isWarning: Boolean
    get() = isError

/** The navigation is still to be made. */
val NavigateTo.isPending: Boolean
    get() = needsProcessing

/** The route the navigation goes to ("" to go back). */
val NavigateTo.route: String
    get() = destination
