package landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation13.SchedulerAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import landingevents.LandingEvent
import localization.localizedString

/** The landing screen of the scheduler: its texts, and the continue action that opens the permission request. */
class LandingViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(LandingUiState())
    private val mutableEvents = MutableSharedFlow<LandingEvent>(extraBufferCapacity = 1)
    private var activityViewModel: LandingActivityViewModel? = null

    val state: StateFlow<LandingUiState> = mutableState.asStateFlow()

    val events: SharedFlow<LandingEvent> = mutableEvents.asSharedFlow()

    /** Loads the screen's texts and keeps [activityViewModel] for the continue action. */
    fun start(activityViewModel: LandingActivityViewModel) {
        this.activityViewModel = activityViewModel
        mutableState.update {
            it.copy(
                title = localizedString("Landing_Title"),
                body = localizedString("Landing_Body"),
                buttonText = localizedString("Continue_Button"),
            )
        }
    }

    /** The bottom button: asks for the permission; without a started activity side it reports an idle event. */
    fun onContinue(from: SchedulerAction) {
        val activity = activityViewModel
        if (activity != null) {
            activity.requestLaunch()
        } else {
            viewModelScope.launch { mutableEvents.emit(LandingEvent.Idle) }
        }
    }
}
