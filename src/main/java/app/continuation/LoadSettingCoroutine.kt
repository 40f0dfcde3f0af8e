package app.continuation

import app.dish.fendetor.model.SettingUpdate

class LoadSettingCoroutine(
    private val repository: SettingsRepository,
    private val key: String
) {
    suspend operator fun invoke() {
        // A blank or missing token ends the load silently, with nothing published for the key.
        val token = repository.localSource.getAccessToken().takeIf { it.isNotBlank() } ?: return

        val details = repository.fetchValue(token, key)
        // A missing setting still publishes a null update, so the key is never left stale.
        val update = if (details == null) SettingUpdate(null) else SettingUpdate(details.value)
        repository.publish(key, update)
    }
}
