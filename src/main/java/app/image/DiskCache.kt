package app.image

import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.util.date.GMTDate
import io.ktor.util.flattenEntries
import io.ktor.util.hex
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readByteArray
import io.ktor.utils.io.readInt
import io.ktor.utils.io.readLong
import io.ktor.utils.io.readUTF8Line
import io.ktor.utils.io.toByteArray
import io.ktor.utils.io.writeByteArray
import io.ktor.utils.io.writeInt
import io.ktor.utils.io.writeLong
import io.ktor.utils.io.writeStringUtf8
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * HTTP cache storage on disk for the image client: every URL has one file in [directory], named by
 * the hash of the URL ([cacheKey]), holding all its cached answers (one for each set of vary keys).
 * A file is written and read under a mutex of its own, so writers of the same URL never interleave
 * while different URLs are written in parallel. A file that cannot be read counts as empty.
 */
class DiskCache(
    val directory: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CacheStorage {

    /** One mutex per cache key. */
    val mutexes: ConcurrentHashMap<String, Mutex> = ConcurrentHashMap()

    override suspend fun store(url: Url, data: CachedResponseData) {
        withContext(dispatcher) {
            CacheEvictContinuation(this@DiskCache, url, data)(this)
        }
    }

    override suspend fun findAll(url: Url): Set<CachedResponseData> =
        withContext(dispatcher) { readEntries(cacheKey(url)).toSet() }

    /** The entry whose vary keys hold every one of [varyKeys] with the same value. */
    override suspend fun find(url: Url, varyKeys: Map<String, String>): CachedResponseData? =
        withContext(dispatcher) {
            readEntries(cacheKey(url)).firstOrNull { entry ->
                varyKeys.all { (key, value) -> entry.varyKeys[key] == value }
            }
        }

    /** The entries stored under [key]; none when the file is missing or unreadable. */
    suspend fun readEntries(key: String): List<CachedResponseData> {
        val mutex = mutexes.computeIfAbsent(key) { Mutex() }
        return mutex.withLock {
            val file = File(directory, key)
            if (!file.exists()) return@withLock emptyList()
            try {
                val channel = ByteReadChannel(file.readBytes())
                val count = channel.readInt()
                val entries = ArrayList<CachedResponseData>(count)
                repeat(count) { entries.add(readEntry(channel)) }
                entries
            } catch (cause: Exception) {
                emptyList()
            }
        }
    }

    /**
     * Writes the file [key] in [directory] with what [writer] puts into the channel. The caller
     * holds the key's mutex. A failed write leaves no partial file behind.
     */
    suspend fun writeFile(directory: String, key: String, writer: ClearEntriesContinuation) {
        val file = File(directory, key)
        try {
            val bytes = coroutineScope {
                val channel = ByteChannel()
                launch {
                    try {
                        writer(channel)
                    } finally {
                        channel.flushAndClose()
                    }
                }
                channel.toByteArray()
            }
            file.writeBytes(bytes)
        } catch (cause: Exception) {
            file.delete()
        }
    }

    companion object {
        /** The file name of a URL: the hex SHA-256 of its text. */
        fun cacheKey(url: Url): String =
            hex(MessageDigest.getInstance("SHA-256").digest(url.toString().encodeToByteArray()))

        /** Writes one entry in the order [readEntry] reads it. */
        suspend fun writeEntry(cache: DiskCache, sink: ByteWriteChannel, entry: CachedResponseData) {
            sink.writeStringUtf8(entry.url.toString() + "\n")
            sink.writeInt(entry.statusCode.value)
            sink.writeStringUtf8(entry.statusCode.description + "\n")
            sink.writeStringUtf8(entry.version.toString() + "\n")
            val headers = entry.headers.flattenEntries()
            sink.writeInt(headers.size)
            for ((name, value) in headers) {
                sink.writeStringUtf8(name + "\n")
                sink.writeStringUtf8(value + "\n")
            }
            sink.writeLong(entry.requestTime.timestamp)
            sink.writeLong(entry.responseTime.timestamp)
            sink.writeLong(entry.expires.timestamp)
            sink.writeInt(entry.varyKeys.size)
            for ((name, value) in entry.varyKeys) {
                sink.writeStringUtf8(name + "\n")
                sink.writeStringUtf8(value + "\n")
            }
            sink.writeInt(entry.body.size)
            sink.writeByteArray(entry.body)
        }

        private suspend fun readEntry(source: ByteReadChannel): CachedResponseData {
            val url = source.readUTF8Line()!!
            val status = HttpStatusCode(source.readInt(), source.readUTF8Line()!!)
            val version = HttpProtocolVersion.parse(source.readUTF8Line()!!)
            val headers = HeadersBuilder()
            repeat(source.readInt()) {
                val name = source.readUTF8Line()!!
                headers.append(name, source.readUTF8Line()!!)
            }
            val requestTime = GMTDate(source.readLong())
            val responseTime = GMTDate(source.readLong())
            val expires = GMTDate(source.readLong())
            val varyKeys = LinkedHashMap<String, String>()
            repeat(source.readInt()) {
                val name = source.readUTF8Line()!!
                varyKeys[name] = source.readUTF8Line()!!
            }
            val body = source.readByteArray(source.readInt())
            return CachedResponseData(
                url = Url(url),
                statusCode = status,
                requestTime = requestTime,
                responseTime = responseTime,
                version = version,
                expires = expires,
                headers = headers.build(),
                varyKeys = varyKeys,
                body = body,
            )
        }
    }
}
