package app.cache

import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Url

/**
 * The HTTP cache of the image client named [name] ("images-public", "images-private"): the cached
 * responses are kept in memory for the life of the client.
 */
class ImageCacheStorage(val name: String) : CacheStorage {
    private val delegate: CacheStorage = CacheStorage.Unlimited()

    override suspend fun store(url: Url, data: CachedResponseData) = delegate.store(url, data)

    override suspend fun find(url: Url, varyKeys: Map<String, String>): CachedResponseData? = delegate.find(url, varyKeys)

    override suspend fun findAll(url: Url): Set<CachedResponseData> = delegate.findAll(url)
}
