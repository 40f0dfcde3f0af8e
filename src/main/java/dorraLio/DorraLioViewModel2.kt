package dorraLio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The start time chosen in the timer's start-time picker, as the picker shows it ("h:mm"). */
data class DorraLioStartTime(
    val time: String = "",
)

/**
 * State of the start-time picker: the chosen [startTime] (null until one is offered), the
 * program's [duration] in seconds, and whether the choice differs from the set timer.
 */
data class DorraLioViewState2(
    val startTime: DorraLioStartTime? = null,
    val duration: Int = 0,
    val shouldCheckForModification: Boolean = false,
)

/** The oven timer's view model in the shape the start-time picker (CallbackRouter kind 7) uses. */
class DorraLioViewModel2 : ViewModel() {

    /** Seconds of the set timer; compared with the picker selection. */
    var remainingSeconds = 0

    val viewState: MutableState<DorraLioViewState2> = mutableStateOf(DorraLioViewState2())

    fun currentState(): DorraLioViewState2 = viewState.value

    /** Seconds from now until the program ends when it starts at [startTime] and runs [duration] seconds. */
    fun timeInSeconds(duration: Int, startTime: DorraLioStartTime?): Int {
        val parts = startTime?.time.orEmpty().split(':')
        val hours = DorraLioViewModel.parseDigits(parts.getOrNull(0))
        val minutes = DorraLioViewModel.parseDigits(parts.getOrNull(1))
        return (hours.toLong() * 3600L + minutes.toLong() * 60L + duration.toLong()).toInt()
    }
}
