package app.scheduler.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity2.CacheItem
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.scheduler.modes.SchedulerStartMode
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One start mode row of the scheduler. */
data class SchedulerStartModeItem(val mode: SchedulerStartMode, val title: String = "")

/** The scheduler screen: its start modes, the electricity cost flags and the chosen start delay (-1: none). */
data class SchedulerUiState(
    val startModes: List<SchedulerStartModeItem> = emptyList(),
    val isElectricityCostConfigured: Boolean = false,
    val hasPaidElectricityFunction: Boolean = false,
    val startDelay: Int = -1,
)

/** The stored flags of the scheduler, read from the app's cache stores. */
class SchedulerStorage(private val cache: CacheManager) {
    fun read(type: StorageMode, key: String, valueClass: KClass<*>, forceReload: Boolean): CacheItem? =
        cache.getCache(type, key, valueClass, forceReload)
}

/** The scheduler's preferences. */
class SchedulerPreferences(val storage: SchedulerStorage)

/**
 * The care scheduler's start mode screen. [sendStartDelay] sends a chosen start delay to the
 * appliance; a failure puts the previous delay back.
 */
class SchedulerViewModel(
    val schedulerPreferences: SchedulerPreferences,
    private val sendStartDelay: suspend (Int) -> Unit,
) : ViewModel() {
    val uiState = MutableStateFlow(SchedulerUiState())

    /** Told of each start delay applied (set by the screen). */
    var onStartTimeChanged: (Int) -> Unit = {}

    /** Told of each start delay that could not be applied (set by the screen). */
    var onStartTimeError: (Throwable) -> Unit = {}

    fun update(reducer: (SchedulerUiState) -> SchedulerUiState) {
        uiState.update(reducer)
    }

    /** Sends [newDelay]; on failure the state goes back to [previousDelay] and [onError] is told. */
    fun applyStartTime(
        newDelay: Int,
        previousDelay: Int,
        onChanged: (Int) -> Unit,
        onError: (Throwable) -> Unit,
        notify: Boolean,
    ) {
        viewModelScope.launch {
            try {
                sendStartDelay(newDelay)
                if (notify) onChanged(newDelay)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.update { it.copy(startDelay = previousDelay) }
                onError(e)
            }
        }
    }
}
