package remote

import androidx.lifecycle.ViewModel
import channel.ActionChannel
import kotlinx.coroutines.flow.MutableStateFlow
import targets.ModeTarget

/** Holds the remote mode being chosen for a unit until its screen saves it. */
class RemoteViewModel : ViewModel() {
    val repository = RemoteModeRepository()

    /** Forgets the chosen mode. */
    fun clearSelection() {
        repository.remoteMode.value = null
        repository.vin.value = null
    }

    /** Chooses the mode [itemId] for the unit [vin] of [channel]. */
    fun setRemoteMode(channel: ActionChannel, itemId: String, vin: String?) {
        repository.remoteMode.value = itemId
        repository.vin.value = vin ?: channel.vehicle?.vin
    }

    /** Chooses the mode [itemId] for the unit of [target]. */
    fun updateTargetMode(target: ModeTarget?, itemId: String, vin: String?) {
        repository.remoteMode.value = itemId
        repository.vin.value = vin ?: (target?.item as? ActionChannel)?.vehicle?.vin
    }
}

/** The remote mode chosen now and the unit it is for. */
class RemoteModeRepository {
    val remoteMode = MutableStateFlow<String?>(null)
    val vin = MutableStateFlow<String?>(null)
}
