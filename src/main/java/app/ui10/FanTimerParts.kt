package app.ui10

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.button.ButtonStyle
import app.connectivity2.ResourceStrings
import app.message.MessageStyle
import app.message.ScreenMessage
import app.notifications.MessageType
import app.timer3.ApplianceStateChange
import app.timer3.TimerStopHandler
import app.timer3.TimerViewModel
import components.AppButton
import kotlinx.coroutines.flow.StateFlow

// What the fan timer screen (ComposeScreens.TimerScreen) reads from the timer's view model.

/** The timer screen's state. */
val TimerViewModel.uiState: StateFlow<ApplianceStateChange>
    get() = state

/** The message the timer screen shows. */
val TimerViewModel.message: StateFlow<ScreenMessage>
    get() = messageState

/** The message has been shown: it is cleared. */
fun TimerViewModel.onMessageShown() {
    messageState.value = ScreenMessage()
}

/** Whether there is a message to show. */
val ScreenMessage.visible: Boolean
    get() = message != null

/** The kind of the message: an error shows as a warning. */
val ScreenMessage.type: MessageType
    get() = if (style == MessageStyle.ERROR) MessageType.Warning else MessageType.Info

/** The text of the message. */
val ScreenMessage.text: String
    get() = message.orEmpty()

/**
 * The timer screen's action button (its label from the state: save, or stop while a timer runs):
 * a tap sends the chosen duration to the appliance [timerName].
 */
@Composable
fun TimerActions(state: ApplianceStateChange, navController: NavController, timerName: String, viewModel: TimerViewModel) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = ResourceStrings.getString2(state.buttonLabel),
        style = ButtonStyle.EMPHASIS,
        enabled = state.isButtonEnabled,
        onClick = { viewModel.launchInScope(TimerStopHandler(viewModel)) },
    )
}
