package app.fan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.appliance.nav.DelegatingInvoker
import app.screens2.SettingsScreens3 as KoinHolder
import kotlinx.coroutines.launch
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The snackbar of the fan timer screen: whether it [isVisible], its [type] and [message]. */
data class TimerSnackbarState(
    val isVisible: Boolean = false,
    val type: SnackbarType = SnackbarType.INFO,
    val message: String = "",
)

/**
 * The hood fan timer screen's view model in the shape app.screens2.TimerScreens uses it
 * (beside [SessionViewModel]): [strings] is the timer's state, [state] its
 * snackbar. [sessionId] is the appliance the timer is for.
 */
class SessionViewModel2(val sessionId: String) : ViewModel() {
    private val timerState = MutableStateFlow(HoodFanTimerViewState())
    private val snackbarState = MutableStateFlow(TimerSnackbarState())

    /** The timer's state. */
    val strings: StateFlow<HoodFanTimerViewState> = timerState.asStateFlow()

    /** The snackbar's state. */
    val state: StateFlow<TimerSnackbarState> = snackbarState.asStateFlow()

    /** Applies [transform] to the timer's state. */
    fun emitEvent(transform: (HoodFanTimerViewState) -> HoodFanTimerViewState) {
        timerState.update(transform)
    }

    /** Shows [message] as a snackbar of [type]. */
    fun showMessage(type: SnackbarType, message: String) {
        snackbarState.value = TimerSnackbarState(true, type, message)
    }

    /** The snackbar was shown: it is not shown again. */
    fun onSnackbarShown() {
        snackbarState.update { it.copy(isVisible = false) }
    }

    /** The hour wheel stopped at [index] ([value] its text). */
    fun onHourSelected(index: Int, value: String) {
        timerSession.updateState { it.copy(selectedHourIndex = index, selectedHourValue = value) }
    }

    /** The minute wheel stopped at [index] ([value] its text). */
    fun onMinuteSelected(index: Int, value: String) {
        timerSession.updateState { it.copy(selectedMinuteIndex = index, selectedMinuteValue = value) }
    }

    /**
     * The hood's timer view model of the first commit, built with this one: it loads the hood's
     * timer (SessionStarter: the hood's time range as the hour and minute choices, its target
     * duration and time to end), and its [TimerSync] (started through [DelegatingInvoker] kind 9,
     * the first commit's place for it) sends the chosen time to the hood. This screen shows its
     * state (but for [HoodFanTimerViewState.isTimerSet], which here closes the screen once a time
     * is set) and its snackbar message (a failed load or save).
     */
    private val timerSession: SessionViewModel =
        SessionViewModel(KoinHolder.koin.scopeRegistry.rootScope.get(AnalyticsTracker::class, null, null), sessionId)

    init {
        viewModelScope.launch {
            timerSession.messageState.collect { message -> if (message.shouldShow) showMessage(message.type, message.message) }
        }
        viewModelScope.launch {
            timerSession.state.collect { loaded -> timerState.update { loaded.copy(isTimerSet = it.isTimerSet) } }
        }
    }

    /** The hood's timer session ends with this screen. */
    override fun onCleared() {
        timerSession.cancelScope()
    }

    /**
     * The set (or stop) button: the chosen time (or 0, a stop) is sent to the hood by [TimerSync];
     * a running timer stops, otherwise the chosen time is set.
     */
    fun onSetOrStopClick() {
        val session = timerSession
        val chosen = timerState.value
        session.updateState { chosen.copy(isTimerSet = it.isTimerSet) }
        DelegatingInvoker(0, session, SessionViewModel::class.java, "onSetOrStopClick", "onSetOrStopClick()V", 0, 9).invoke()
        timerState.update {
            if (it.isTimerRunning) it.copy(isTimerRunning = false) else it.copy(isTimerSet = true, isTimerRunning = true)
        }
    }
}
