/*
 * Reads the CalleTecPosition stored for one cacheId in the storage mode from cacheConfig and wraps
 * it in a CommandResult, so callers get a Failure instead of null when nothing is cached.
 */
package app.cooking.cache

import app.checkout.models.CommandError
import app.connectivity2.CacheManager
import app.support.CommandResult
import app.support.Failure
import app.support.Success

class CalleTecPositionCacheLoader(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
) {

  suspend operator fun invoke(cacheManager: CacheManager): CommandResult<CalleTecPosition> {
    val key = "food_sensor_position_instruction_cache_id/" + cacheId

    val result = cacheManager.getCache<CalleTecPosition>(
      storage = cacheConfig.storageMode,
      cacheKey = key,
      valueClass = CalleTecPosition::class
    )?.value

    // A missing entry and an entry whose value is null both end in this ASSISTED_COOKING Failure.
    return result?.let(::Success) ?: Failure(CommandError.ASSISTED_COOKING.withMessage("getCalleTecPositionCache no data in cache"))
  }
}
