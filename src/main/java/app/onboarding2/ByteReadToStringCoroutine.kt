package app.onboarding2

import app.connectivity.ByteArrayDownloader

/**
 * Returns null when the fetch yields no bytes; otherwise decodes the whole array as UTF-8.
 */
suspend fun byteReaderToString(module: ProvisioningScreens, url: String): String? =
    (module.productCatalog as Lazy<ByteArrayDownloader>).value.fetchBytes(url)?.let { String(it, 0, it.size, Charsets.UTF_8) }

/**
 * [byteReaderToString] as the compiled setup screens run it (`runBlocking(io, coroutine)`): reads
 * the animation at [url] through [screens]' byte array downloader. The continuation the compiled
 * call passes is not used.
 */
class ByteReadToStringCoroutine(
    private val screens: ProvisioningScreens,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> String? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): String? = byteReaderToString(screens, url)
}
