package hob

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** The hob commands the popups send (the entries callers name). */
enum class HobCommand {
    STOP_ALARM,
}

/** The hob's popups (the entries callers name). */
enum class HobPopup {
    STOP_ZONE_ALARM,
    CHILD_LOCK_GUIDE,
}

/** The hob screen's state: the popup shown. */
data class HobState(val popup: HobPopup?)

/** The hob screen's view model: sends commands. */
abstract class HobViewModel : ViewModel() {
    abstract suspend fun send(command: HobCommand)
}

/** Sends [command] through [viewModel] ([completion] is unused). */
class HobCommandTask(val command: HobCommand, val viewModel: HobViewModel, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.send(command)
    }
}
