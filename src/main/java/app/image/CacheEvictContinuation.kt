/*
 * Stores one cached response for a URL. It loads the entries already kept under that URL's key,
 * drops any with the same vary keys, adds the new entry, and rewrites the whole list under that
 * key's lock.
 */
package app.image

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Url
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CacheEvictContinuation(
	private val cache: DiskCache, private val request: Url, private val entry: CachedResponseData,
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		File(cache.directory).mkdirs()
		val blobKey = DiskCache.cacheKey(request)
		val acc = ArrayList(
			cache.readEntries(blobKey)
				.filter { it.varyKeys != entry.varyKeys }
		)
		acc += entry
		coroutineScope { WithLockContinuation(cache, blobKey, acc)() }
	}
}
