package app.flags

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The store's pollen step (app.feed3.FeedEffectHandler's kind 3, which hands every action to it):
 * GetPollenData reads the appliance's pollen mode from the pollen repository ([ButtonVariant]),
 * UpdatePollenData stores the given mode and RemovePollenData drops it; each ends in
 * PollenDataUpdated with what the service now holds, which the reducer puts in the pollen slice.
 * A failed read or write changes nothing in the store.
 */
class PollenStateSync(private val repository: ButtonVariant) : ActionHandler {
    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? = when (action) {
        is GetPollenData -> flow {
            val data = runCatching { repository.getPollenData(action.applianceId) }
            data.onSuccess { emit(PollenDataUpdated(action.applianceId, it)) }
        }
        is UpdatePollenData -> flow {
            if (runCatching { repository.setPollenData(action.applianceId, action.pollenData) }.getOrDefault(false)) {
                emit(PollenDataUpdated(action.applianceId, action.pollenData))
            }
        }
        is RemovePollenData -> flow {
            if (runCatching { repository.removePollenData(action.applianceId) }.getOrDefault(false)) {
                emit(PollenDataUpdated(action.applianceId, null))
            }
        }
        else -> emptyFlow<Action2>()
    }
}
