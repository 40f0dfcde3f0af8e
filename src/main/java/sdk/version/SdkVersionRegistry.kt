package sdk.version

/**
 * The SDK levels that [SdkVersionCheck] knows, in the order they were registered (a level is kept
 * once).
 */
internal object SdkVersionRegistry {
    private val levels = LinkedHashSet<Int>()

    /** Adds [sdkInt] to the known levels. */
    @Synchronized
    fun register(sdkInt: Int) {
        levels.add(sdkInt)
    }

    /** The known levels, oldest first. */
    @Synchronized
    fun registered(): List<Int> = levels.toList()
}
