package app.continuation

import auth.AccessTokenSource
import app.api.ApiResponse
import settings.model.SettingValue
import settings.remote.SettingsRemoteSource
import app.dish.fendetor.model.SettingUpdate
import settings.store.SettingsStore
import kotlinx.coroutines.flow.update

// Keeps the per-key setting state in a shared store
class SettingsRepository(
    val localSource: AccessTokenSource,
    val remoteSource: SettingsRemoteSource,
    val settingsStore: SettingsStore
) {
    /** The shared settings state, under the name the setting flows read it by. */
    val configHolder: SettingsStore get() = settingsStore

    // Requests the setting and publishes an empty update when the request succeeds
    suspend fun loadSetting(key: String): ApiResponse<SettingUpdate> {
        // A blank token fails before any remote call is made.
        val token = localSource.getAccessToken().takeIf { it.isNotBlank() } ?: return ApiResponse(null, null, false)

        val response = remoteSource.requestSetting(token, key)
        if (!response.success) return ApiResponse(null, null, false)

        // The published update carries no value; the fetched setting is not read here.
        val update = SettingUpdate(null)
        publish(key, update)
        return ApiResponse(null, update, true)
    }

    // Update & refresh setting
    suspend fun updateIntSetting(key: String, value: Int): ApiResponse<SettingUpdate> {
        val token = localSource.getAccessToken().takeIf { it.isNotBlank() } ?: return ApiResponse(null, null, false)

        val response = remoteSource.updateSetting(token, key, SettingValue(value))
        val details = response.data?.setting
        // A successful response without a setting counts as failure and publishes nothing.
        if (!response.success || details == null) return ApiResponse(null, null, false)

        val update = SettingUpdate(details.value)
        publish(key, update)
        return ApiResponse(null, update, true)
    }

    // Adds the update for the key to the shared settings state
    suspend fun publish(key: String, update: SettingUpdate) {
        // Builds a new map rather than mutating, so collectors see a fresh value; an existing
        // entry for the key is replaced. Concurrent publishes each keep their own key.
        settingsStore.state.update { it + (key to update) }
    }

    // Return fetched setting value
    suspend fun fetchValue(token: String, key: String): SettingValue? = remoteSource.getSetting(token, key).data?.setting
}
