package oven.control

import analytics.events.TrackedEvent
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import appliance.oven.CavityPosition
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import oven.model.OvenAppliance
import oven.model.OvenProgramKind
import result.StartResult

/** Which programs the oven control offers. */
fun interface OvenProgramRules {
    fun isOvenProgramEnabled(program: OvenProgramKind): Boolean
}

/** Starts a program on an oven cavity. */
interface ProgramStarter {
    suspend fun start(
        applianceId: String,
        steps: List<Any?>,
        options: List<Any?>,
        cavity: CavityPosition,
        capabilities: Any?,
    ): StartResult
}

/** Records the program starts the oven confirmed. */
interface ProgramStartRepository {
    suspend fun confirmStart(applianceId: String, serialNumber: String, position: CavityPosition)
}

/** Follows the program starts of the oven control. */
class ProgramCoordinator(val repository: ProgramStartRepository)

/**
 * The oven control screen of one oven: its program list rules, the program starter, the start
 * events it posts and the error it shows.
 */
class OvenControlViewModel(
    val applianceId: String,
    val serialNumber: String,
    val programRules: OvenProgramRules,
    val programStarter: ProgramStarter,
    val programCoordinator: ProgramCoordinator,
    private val tracker: AnalyticsTracker,
) : ViewModel() {
    private val mutableState = MutableStateFlow(OvenControlState())
    private val mutableEvents = MutableSharedFlow<ProgramStartEvent>(extraBufferCapacity = 8)

    val state: StateFlow<OvenControlState> = mutableState.asStateFlow()

    /** The program start events, for the screen to show. */
    val events: SharedFlow<ProgramStartEvent> = mutableEvents.asSharedFlow()

    fun currentState(): OvenControlState = mutableState.value

    /** Shows [message] as the screen's error. */
    fun showError(message: String?) {
        mutableState.update { it.copy(errorMessage = message) }
    }

    fun postEvent(event: ProgramStartEvent) {
        mutableEvents.tryEmit(event)
    }

    /** Reports [event], with the oven's id and, when given, whether the program runs with steam. */
    fun trackEvent(event: TrackedEvent, appliance: OvenAppliance? = null, withSteam: Boolean? = null) {
        val params = buildMap<String, String> {
            put("APPLIANCE_ID", appliance?.id ?: applianceId)
            if (withSteam != null) put("WITH_STEAM", withSteam.toString())
        }
        tracker.track(AnalyticsEvent(event.name, params))
    }
}
