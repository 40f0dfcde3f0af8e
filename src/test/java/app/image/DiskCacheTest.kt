/*
 * Checks that DiskCache keeps one entry per URL and vary-key set on disk. Three stores for one
 * URL, two of them with the same Accept-Language, leave two entries, and the later store replaces
 * the earlier one. A second instance on the same directory reads them back with body, headers and
 * expiry intact, while an unseen vary key finds nothing.
 */
package app.image

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.headersOf
import io.ktor.util.date.GMTDate
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DiskCacheTest {

    private val url = Url("https://images.example/a.png")

    /**
     * Entries differ only in their vary keys and body, so the stores exercise keying by vary keys
     * alone.
     */
    private fun entry(lang: String, body: String) = CachedResponseData(
        url = url,
        statusCode = HttpStatusCode.OK,
        requestTime = GMTDate(1_000L),
        responseTime = GMTDate(2_000L),
        version = HttpProtocolVersion.HTTP_1_1,
        expires = GMTDate(3_000L),
        headers = headersOf("Content-Type", "image/png"),
        varyKeys = mapOf("Accept-Language" to lang),
        body = body.encodeToByteArray(),
    )

    @Test
    fun storesOneEntryPerVaryKeysAndReadsThemBackFromDisk() = runBlocking {
        // A fresh temp directory keeps runs apart, and it is deleted at the end.
        val dir = Files.createTempDirectory("disk-cache").toFile()
        val cache = DiskCache(dir.path)
        cache.store(url, entry("en", "first"))
        cache.store(url, entry("de", "zweite"))
        cache.store(url, entry("en", "replaced"))

        // A fresh instance reads only what is on disk.
        val reread = DiskCache(dir.path)
        // Two entries, not three, because the second en entry replaced the first.
        assertEquals(2, reread.findAll(url).size)
        val en = reread.find(url, mapOf("Accept-Language" to "en"))!!
        assertArrayEquals("replaced".encodeToByteArray(), en.body)
        assertEquals("image/png", en.headers["Content-Type"])
        assertEquals(GMTDate(3_000L).timestamp, en.expires.timestamp)
        assertNull(reread.find(url, mapOf("Accept-Language" to "fr")))
        dir.deleteRecursively()
        // Makes the runBlocking block return Unit, as a JUnit test method must, rather than the
        // Boolean from deleteRecursively.
        Unit
    }
}
