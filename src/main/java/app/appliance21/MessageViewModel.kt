package app.appliance21

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The one snackbar message channel that the oven screens share: their view models [send] the
 * messages, the screen shows each one that arrives on [messages].
 */
open class MessageViewModel : ViewModel() {
    val messages: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)

    fun send(message: String) {
        messages.tryEmit(message)
    }
}
