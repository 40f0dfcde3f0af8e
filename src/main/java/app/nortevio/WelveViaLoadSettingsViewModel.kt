/*
 * Loads WelveVia steps for the appliance id held in saved state and reports the outcome on three
 * streams. A view state combines the loading flag with the current error. A replayed settings
 * stream carries successful data. A replayed retry stream signals NoError results.
 * FetchSettingsCoroutine and SendApplianceCoroutine collect the two replayed streams.
 */
package app.nortevio

import org.koin.core.Koin
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entry.OpenedFrom
import app.loader.NoError
import app.screens2.getWelveViaSteps
import org.koin.java.KoinJavaComponent
import app.support.Failure
import app.support.OneError
import app.support.Success
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WelveViaLoadSettingsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), LoadSettingsActions, KoinComponent {
    val applianceId: String? = savedStateHandle.get<String>("applianceId")
    val cavityId: String? = savedStateHandle.get<String>("cavityId")
    val selectedProgram: String? = savedStateHandle.get<String>("welveViaSelectedProgram")
    val openedFrom: OpenedFrom = OpenedFrom.parse(savedStateHandle.get<String>("welveViaViewOpenedFrom"))

    val loading = MutableStateFlow(false)
    val errorState = MutableStateFlow<OneError?>(null)
    /**
     * Eager sharing starts the combine right away, and the initial value only shows until the
     * first combination replaces it.
     */
    val viewState: StateFlow<Any> = combine(
        loading,
        errorState,
        ViewStateFunction(0, this)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = WelveViaLoadSettingsViewState(isLoading = false, errorMessageKey = null, allowRetry = false)
    )

    /**
     * Replay 1 with DROP_OLDEST means emit never suspends. A collector that subscribes later
     * receives only the latest settings.
     */
    val settingsChannel = MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val settingsFlow = settingsChannel.asSharedFlow()

    val retryChannel = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val retryFlow = retryChannel.asSharedFlow()

    override fun getKoin(): Koin = KoinJavaComponent.getKoin()

    fun loadSettingsIfIdle() {
        // A call made while a load is running does nothing. The finally block clears the flag even
        // when the load throws or is cancelled.
        if (loading.value == false) {
            loading.value = true

            viewModelScope.launch {
                try {
                    loadSettings()
                } finally {
                    loading.value = false
                }
            }
        }
    }

    suspend fun loadSettings() {
        // Without an appliance id, an error with an empty message is recorded and no steps are
        // fetched.
        if (applianceId == null) {
            errorState.value = OneError("")
            return
        }

        val data = getWelveViaSteps(applianceId, selectedProgram)
        when (data) {
            is Success<*> -> settingsChannel.emit(data.data)
            is Failure<*> -> emitError(data.error)
        }
    }

    suspend fun emitError(data: OneError) {
        // NoError also triggers a retry. Storing it afterwards yields a view state with no message
        // key and allowRetry false.
        if (data == NoError) {
            retryChannel.emit(Unit)
        }
        errorState.value = data
    }
}
