/*
 * Keeps push-to-start token records in persistent storage as one map keyed by push type, stored
 * under a single cache key. Saving and removing both read the whole map, change it in memory and
 * write the whole map back, so each write replaces what was stored before.
 */
package app.liveactivity.tokens

import app.codec.Uuid
import app.codec.random
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.getCached
import kotlinx.datetime.toKotlinInstant
import app.time.codec.TimeUnitCompanion
import app.ui10.cache
import app.ui9.toDateTimeValue
import prileno.data.entities.PushToStartTokenInfo
import prileno.data.entities.PushToStartTokenInfosModel
import java.time.Instant

private const val LIVE_ACTIVITY_PUSH_TO_START_TOKEN_INFOS_KEY = "LIVE_ACTIVITY_PUSH_TO_START_TOKEN_INFOS_KEY"

class PushToStartTokenStore(val storage: CacheManager) {

    /**
     * Returns an empty map when nothing is cached yet, so callers never deal with null.
     */
    fun getTokenInfos(): Map<String, PushToStartTokenInfo> =
        storage.getCached(StorageMode.Persistent, LIVE_ACTIVITY_PUSH_TO_START_TOKEN_INFOS_KEY, PushToStartTokenInfosModel::class, false)
            ?.value?.infos ?: emptyMap()

    fun saveTokenInfo(token: String, pushType: String?) {
        // A null push type saves nothing, and the stored map is left untouched.
        pushType?.let {
            // Adding a pair to the map replaces any earlier entry for the same push type, so each
            // type keeps one record, with a fresh random id and the current time on every save.
            val updatedInfos = getTokenInfos() + (
                pushType to PushToStartTokenInfo(
                    Uuid.random().toString(),
                    pushType,
                    token,
                    TimeUnitCompanion.toDateTimeValue(Instant.now().toKotlinInstant())
                )
            )

            storage.cache(StorageMode.Persistent, LIVE_ACTIVITY_PUSH_TO_START_TOKEN_INFOS_KEY, PushToStartTokenInfosModel(updatedInfos), PushToStartTokenInfosModel::class)
        }
    }

    /**
     * Matches on the token value rather than the key, so every entry holding this token is
     * dropped, whatever its push type; if none match, the unchanged map is written back.
     */
    fun removeTokenInfo(token: String) {
        val updatedInfos = getTokenInfos()
            .filterNot { it.value.token == token }

        storage.cache(StorageMode.Persistent, LIVE_ACTIVITY_PUSH_TO_START_TOKEN_INFOS_KEY, PushToStartTokenInfosModel(updatedInfos), PushToStartTokenInfosModel::class)
    }
}
