package notifications

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the user short messages ([notify]); whoever shows them collects [messages]. */
class Notifier {
    private val flow = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val messages: SharedFlow<String> = flow.asSharedFlow()

    fun notify(message: String) {
        flow.tryEmit(message)
    }
}
