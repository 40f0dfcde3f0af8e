package app.fan.control

import analytics.ApplianceNameUpdate
import app.fan.messageState
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The message overlay of a fan screen: the pending snackbar of its view model (mode 2). */
val StatefulViewModel<*>.overlay: MutableStateFlow<ApplianceNameUpdate>
    get() = messageState

/** The overlay's message with its [message] text and [severity] (the snackbar's kind). */
fun ApplianceNameUpdate.copy(message: String, severity: SnackbarType): ApplianceNameUpdate =
    copy(snackbarMessage = message, snackbarType = severity)
