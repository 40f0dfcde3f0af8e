package app.emoji

/** A request for a downloadable font (the emoji font): AndroidX's. */
typealias FontRequest = androidx.core.provider.FontRequest

/** The request for the font [query] from the provider [authority] of [packageName], signed by [certificates]. */
fun FontRequest(authority: String, packageName: String, certificates: List<List<ByteArray>>, query: String): FontRequest =
    androidx.core.provider.FontRequest(authority, packageName, query, certificates)
