/*
 * Rewrites the entry file for one cache key. It holds a Mutex that it takes from the cache's map,
 * or creates there on first use, so that writes to the same key run one at a time.
 */
package app.image

import io.ktor.client.plugins.cache.storage.CachedResponseData
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WithLockContinuation(
	private val cache: DiskCache, private val path: String, private val items: ArrayList<CachedResponseData>,
) {
	suspend operator fun invoke() {
		cache.mutexes.computeIfAbsent(path) { Mutex() }.withLock {
			cache.writeFile(cache.directory, path, ClearEntriesContinuation(items, cache))
		}
	}
}
