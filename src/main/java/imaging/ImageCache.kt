package imaging

import java.util.concurrent.ConcurrentHashMap

/** Remembers the drawable ids image tokens were found under, so each token is looked up once. */
class ImageCache {
    private val resourceIds = ConcurrentHashMap<String, Int>()

    fun get(token: String): Int? = resourceIds[token]

    fun put(token: String, resourceId: Int) {
        resourceIds[token] = resourceId
    }
}
