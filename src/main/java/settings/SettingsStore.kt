package settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The settings the app keeps for the account's appliances: which appliances it holds settings for.
 * A store keeps what it is given; [snapshot] is the state now.
 */
class SettingsStore {
    /** The state of the store at one time: the ids of the appliances it holds settings for. */
    data class Snapshot(val applianceIds: Set<String> = emptySet())

    private val state = MutableStateFlow(Snapshot())

    val snapshots: StateFlow<Snapshot> get() = state.asStateFlow()

    fun snapshot(): Snapshot = state.value

    /** The entries of the store now: the ids of the appliances it holds settings for, in the order they came. */
    fun entries(): List<String> = state.value.applianceIds.toList()

    /** Records that settings are held for [applianceId]. */
    fun add(applianceId: String) {
        state.update { it.copy(applianceIds = it.applianceIds + applianceId) }
    }

    /** Forgets the settings held for [applianceId]. */
    fun remove(applianceId: String) {
        state.update { it.copy(applianceIds = it.applianceIds - applianceId) }
    }
}
