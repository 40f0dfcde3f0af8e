/*
 * Applies storage actions to AppStorageState: it updates the fetch flag, replaces every record
 * after a fetch, and replaces one record after a write. Every other action returns the old state.
 */
package app.settings.commands

import app.storage2.AppStorage
import app.wellbeing.reducer.Action2

object StorageReducer {
    fun reduce(oldState: AppStorageState, action: Action2): AppStorageState {
        return when (action) {
            is FetchingAction -> {
                oldState.copy(fetchingInProgress = action.inProgress)
            }

            is SetAppStorages -> action.appStorages?.let { storages ->
                var toReturn: Map<String?, AppStorage> = mapOf()
                // A later entry with the same pncId wins; for example, two records for pncId A
                // keep the second one.
                storages.forEach {
                    toReturn = (toReturn - it.pncId) + Pair(it.pncId, it)
                }
                oldState.copy(appStorages = toReturn)
            } ?: oldState.copy(appStorages = mapOf())

            is SetAppStorage -> oldState.copy(
                appStorages = oldState.appStorages?.let {
                    (it - action.pncId) + listOfNotNull(action.appStorage?.let { storage -> Pair(action.pncId, storage) })
                }
            )

            else -> oldState
        }
    }
}
