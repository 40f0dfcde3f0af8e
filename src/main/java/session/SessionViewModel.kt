package session

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * A screen that follows the user's session: it observes [sessionRepository]'s state (the job
 * [stateJob]) and keeps the last one it saw, or the error that stopped the observation.
 */
class SessionViewModel(val sessionRepository: SessionStateRepository) : ViewModel() {
    private val stateFlow = MutableStateFlow(SessionScreenState())

    val state: StateFlow<SessionScreenState> = stateFlow.asStateFlow()

    /** The job that observes the session state; replaced when the observation starts again. */
    var stateJob: Job? = null

    fun updateState(reducer: (SessionScreenState) -> SessionScreenState) {
        stateFlow.update(reducer)
    }

    /** [flow], with an error ending the observation kept in the state instead of thrown. */
    fun <T> withErrorHandling(flow: Flow<T>): Flow<T> =
        flow.catch { error -> stateFlow.update { it.copy(isObserving = false, error = error.message) } }
}

/** What the session screen shows: whether it observes the session, the last session state and the last error. */
data class SessionScreenState(
    val isObserving: Boolean = false,
    val sessionState: Any? = null,
    val error: String? = null,
)

/** The user's session state as it changes (null while there is none); it keeps what it is given. */
class SessionStateRepository {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
}

/** A change of the session screen's state of kind [kind] (3: the observation starts again, with no error). */
class SessionReducer(val kind: Int) : (SessionScreenState) -> SessionScreenState {
    override fun invoke(state: SessionScreenState): SessionScreenState = when (kind) {
        3 -> state.copy(isObserving = true, error = null)
        else -> state
    }
}

/** Keeps each new session state in [viewModel]'s state ([continuation] is unused). */
class SessionStateHandler(
    private val viewModel: SessionViewModel,
    @Suppress("unused") private val continuation: Any?,
) : suspend (Any) -> Unit {
    override suspend fun invoke(sessionState: Any) {
        viewModel.updateState { it.copy(sessionState = sessionState) }
    }
}

/** What the session screen tells its listeners ([events]). */
class SessionScreenActions(val events: SessionEventChannel = SessionEventChannel())

/** The events of the session screen, for its listeners to collect. */
class SessionEventChannel {
    private val flow = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: kotlinx.coroutines.flow.SharedFlow<Any> = flow

    fun post(event: Any) {
        flow.tryEmit(event)
    }
}
