package regions

/** A region's configuration as the app applies it: its code and the base address of its cloud. */
data class RegionConfig(
    val regionCode: String,
    val baseUrl: String?,
)
