package app.onboarding2

import app.connectivity.ByteArrayDownloader

/**
 * Returns null when the fetch yields no bytes; otherwise decodes the whole array as UTF-8.
 */
suspend fun byteReaderToString(module: ProvisioningScreens, url: String): String? =
    (module.productCatalog as Lazy<ByteArrayDownloader>).value.fetchBytes(url)?.let { String(it, 0, it.size, Charsets.UTF_8) }
