package warrantyrequest

/**
 * Asks for the warranty details of the appliance [applianceId] (the key the warranty cache stores
 * them under). [forceRefresh] makes a cache miss wait for the details to load instead of loading
 * them in the background; callers that name only the appliance do not force it.
 */
data class ApplianceIdRequest(
    val applianceId: String,
    val forceRefresh: Boolean = false,
)
