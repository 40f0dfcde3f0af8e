package app.appliance

/**
 * Where a mobile data request goes: the base address of the server ([getBaseUrl], a setting) and
 * the value of the request header it authenticates with.
 */
class MobileDataDetails(
    private val baseUrl: String,
    private val headerValue: String,
) {
    fun getBaseUrl(): String = baseUrl

    fun getHeaderValue(): String = headerValue
}
