/*
 * Writes a list of cached responses to a channel. It writes an Int count first, then writes each
 * entry through DiskCache.writeEntry in list order.
 */
package app.image

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeInt

class ClearEntriesContinuation(
	private val list: List<CachedResponseData>, private val cache: DiskCache,
) {
	suspend operator fun invoke(sink: ByteWriteChannel) {
		sink.writeInt(list.size)
		for (entry in list) {
			DiskCache.writeEntry(cache, sink, entry)
		}
	}
}
