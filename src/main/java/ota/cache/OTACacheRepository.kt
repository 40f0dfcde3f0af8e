/*
 * Keeps per-appliance OTA state in persistent storage, fronted by an in-memory map. loadEntry
 * serves the map first; on a miss it reads the persisted entry and copies it into the map.
 * saveEntry and postponeUpdate each load the current entry, build a new entity, then write it to
 * the map and to storage on the IO dispatcher. Both stores use one entry per appliance id.
 */
package ota.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.CacheHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ota.PendingUpdates
import java.util.concurrent.ConcurrentHashMap

/**
 * The memory map is a concurrent map, but concurrent saves for one appliance can still race; the last
 * write wins.
 */
class OTACacheRepository constructor(private val cache: CacheManager):CacheRepository {

    companion object{
        private const val SERVICE_CACHE_KEY = "OTA_SERVICE_CACHE_KEY"
        private val storageType = StorageMode.Persistent
    }

    /**
     * For id "abc" the key is "OTA_SERVICE_CACHE_KEY/abc".
     */
    private fun cacheKey(applianceId:String) = "$SERVICE_CACHE_KEY/$applianceId"

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    // In-memory copy of the persisted entries, keyed by appliance id
    private val memoryCache = ConcurrentHashMap<String, OTAApplianceCacheEntity>()


    suspend fun loadEntry(applianceId:String) : OTAApplianceCacheEntity?{
        return withContext(dispatcher){
            // A map hit skips storage, so a cached entry is never reread; a miss in both returns
            // null.
            memoryCache[applianceId]  ?: cache.getCache(
                sm = storageType,
                key =  cacheKey(applianceId),
                ofType = OTAApplianceCacheEntity::class,
                secure = false,
            )?.value
                ?.also {
                    memoryCache[applianceId] = it
                }
        }
    }

    // Stores the accepted updates and clears the postponed flag
    suspend fun saveEntry(applianceId : String,acceptedUpdates : PendingUpdates){
        // Both branches build the same entity, so accepted updates are replaced and the postponed
        // flag cleared whether or not an entry existed.
        val entity = loadEntry(applianceId)
            ?.let {
                OTAApplianceCacheEntity(
                    updateWasPostponed = false,
                    acceptedUpdates = acceptedUpdates
                )
            } ?: OTAApplianceCacheEntity(
            updateWasPostponed = false,
            acceptedUpdates = acceptedUpdates
        )
        return withContext(dispatcher){
            // The map is updated first, so later loads get this entity without reading storage.
            memoryCache[applianceId] = entity
            CacheHelper.putCached(
                cache = cache,
                storageMode =  storageType,
                key = cacheKey(applianceId),
                value = entity,
                type = OTAApplianceCacheEntity::class
            )
        }
    }

    // Marks the update as postponed, keeping any previously accepted updates
    suspend fun postponeUpdate(applianceId: String){
        // Without a stored entry, the postponed flag is saved with an empty PendingUpdates.
        val entity = loadEntry(applianceId)?.let {
            OTAApplianceCacheEntity(
                updateWasPostponed = true,
                acceptedUpdates = it.acceptedUpdates
            )
        } ?: OTAApplianceCacheEntity(
            updateWasPostponed = true,
            acceptedUpdates = PendingUpdates()
        )
        return withContext(dispatcher){
            memoryCache[applianceId] = entity
            CacheHelper.putCached(
                cache = cache,
                storageMode =  storageType,
                key = cacheKey(applianceId),
                value = entity,
                type = OTAApplianceCacheEntity::class
            )
        }
    }
}
