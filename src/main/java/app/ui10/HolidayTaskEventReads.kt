package app.ui10

import androidx.compose.runtime.MutableState
import app.animation.LogLevel2
import app.fridge.holidaytask.HolidayTaskViewModel
import app.snackbar.SnackbarController
import app.uievent.NavigateTo
import app.uievent.ShowMessage

/*
 * The add-task screen's reads of the holiday task view model's pending message and navigation
 * (ScreensKt.HandleScreenEvents), in the terms that screen uses: a message or navigation is
 * "in progress" while it still needs processing; a warning is an error message; the navigation's
 * "info message" is its destination, and it goes there as a new task (single-top) when it asks to
 * go back to the expanded view.
 */

/** Whether the message still waits to be shown. */
@get:JvmName("messageInProgress")
val MutableState<ShowMessage>.progress: Boolean
    get() = value.needsProcessing

/** Whether the message is shown as a warning (the view model's error messages). */
val MutableState<ShowMessage>.isWarning: Boolean
    get() = value.isError

/** The text of the message. */
@get:JvmName("messageText")
val MutableState<ShowMessage>.message: String
    get() = value.message

/** The message with its pending flag set to [progress]. */
@JvmName("copyMessage")
fun MutableState<ShowMessage>.copy(progress: Boolean): ShowMessage =
    value.copy(needsProcessing = progress)

/** Whether the navigation still waits to be made. */
@get:JvmName("navigationInProgress")
val MutableState<NavigateTo>.progress: Boolean
    get() = value.needsProcessing

/** Whether the navigation goes to its destination as a new (single-top) entry. */
val MutableState<NavigateTo>.isNewTask: Boolean
    get() = value.isBackToExpandedView

/** The route of the navigation; empty means back. */
val MutableState<NavigateTo>.infoMessage: String
    get() = value.destination

/** The navigation with its pending flag set to [progress]. */
@JvmName("copyNavigation")
fun MutableState<NavigateTo>.copy(progress: Boolean): NavigateTo =
    value.copy(needsProcessing = progress)

/** The state that holds the holiday task view model's navigation. */
internal val HolidayTaskViewModel.navigationStateHolder: MutableState<NavigateTo>
    get() = navigationState

/** Shows [message] at [level] (the named form that some screens call). */
fun SnackbarController.showSnackbar(level: LogLevel2, message: String, dismiss: Boolean = true) {
    showSnackbar(type = level, message = message, dismiss = dismiss)
}
