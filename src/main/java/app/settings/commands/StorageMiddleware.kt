/*
 * Writes one key into a device's storage record on the server and, only when the write succeeds,
 * emits SetAppStorage so the reducer stores the same record locally. setFlag and setValue follow
 * the same steps and differ only in which map of the record they update. handle hands each action
 * to a new StorageEffectHandler.
 */
package app.settings.commands

import app.zallemex.SuspendDispatcher
import app.care.debugmenu.AppState
import app.flow.CommandChannel
import kotlinx.coroutines.flow.FlowCollector
import app.storage.StorageApi
import app.storage2.AppStorage
import app.storage2.AppStorageData
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.EffectHandler
import app.wellbeing.reducer.State

class StorageMiddleware(val storageApi: StorageApi) : EffectHandler {
    suspend fun setFlag(
        pncId: String?,
        storageState: AppStorageState,
        key: String,
        value: Boolean,
        collector: FlowCollector<Any>
    ) {
        // Storages not yet loaded leave the server record untouched; a missing entry starts
        // an empty record for this pncId.
        val loadedStorages = storageState.appStorages ?: return
        // When the map is loaded but has no record for pncId, an empty one is started. For
        // example, the first flag for a new pncId writes a record holding only that key.
        val existingStorage = loadedStorages.get(pncId) ?: AppStorage(
            pncId = pncId,
            appStorageData = AppStorageData()
        )
        // Removing the key before adding it replaces any old value, while all other keys and the
        // other map are copied unchanged.
        val updatedAppStorage = AppStorage(
            pncId = existingStorage.pncId,
            appStorageData = existingStorage.appStorageData.copy(
                keyValueBoolPairs = (existingStorage.appStorageData.keyValueBoolPairs - key) + Pair(
                    key,
                    value
                )
            )
        )

        // On failure nothing is emitted, so local state keeps the old value and no error action
        // follows.
        val writeAppStorageResponse = storageApi.writeAppStorage(updatedAppStorage)
        if (writeAppStorageResponse.success) {
            collector.emit(SetAppStorage(pncId, updatedAppStorage))
        }
    }

    suspend fun setValue(
        pncId: String?,
        storageState: AppStorageState,
        key: String,
        value: String,
        collector: FlowCollector<Any>
    ) {
        // Storages not yet loaded leave the server record untouched, as in setFlag.
        val loadedStorages = storageState.appStorages ?: return
        val existingStorage = loadedStorages.get(pncId) ?: AppStorage(
            pncId = pncId,
            appStorageData = AppStorageData()
        )
        val updatedAppStorage = AppStorage(
            pncId = existingStorage.pncId,
            appStorageData = existingStorage.appStorageData.copy(
                keyValueStringPairs = (existingStorage.appStorageData.keyValueStringPairs -
                    key) + Pair(key, value)
            )
        )

        val writeAppStorageResponse = storageApi.writeAppStorage(updatedAppStorage)
        if (writeAppStorageResponse.success) {
            collector.emit(SetAppStorage(pncId, updatedAppStorage))
        }
    }

    /**
     * The cast to AppState happens inside the returned block, so any other State type throws
     * ClassCastException only when that block runs.
     */
    override suspend fun handle(
        state: State,
        action: Action2,
        effectSink: CommandChannel
    ): SuspendDispatcher = SuspendDispatcher { collector ->
        StorageEffectHandler(
            action,
            this,
            state as AppState,
            effectSink
        ).invoke(collector)
    }
}
