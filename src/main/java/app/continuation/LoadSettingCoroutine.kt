package app.continuation

import app.dish.fendetor.model.SettingUpdate
import kotlinx.coroutines.flow.FlowCollector

class LoadSettingCoroutine(
    private val repository: SettingsRepository,
    private val key: String
) : suspend (FlowCollector<Nothing>) -> Unit {
    /** The load as a flow's start action ([completion] is not used: the flow runs it). */
    constructor(repository: SettingsRepository, key: String, completion: Any?) : this(repository, key)

    /** Loads the setting when the flow it starts is collected. */
    override suspend fun invoke(collector: FlowCollector<Nothing>) = invoke()

    suspend operator fun invoke() {
        // A blank or missing token ends the load silently, with nothing published for the key.
        val token = repository.localSource.getAccessToken().takeIf { it.isNotBlank() } ?: return

        val details = repository.fetchValue(token, key)
        // A missing setting still publishes a null update, so the key is never left stale.
        val update = if (details == null) SettingUpdate(null) else SettingUpdate(details.value)
        repository.publish(key, update)
    }
}
