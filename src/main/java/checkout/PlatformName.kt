package checkout

/**
 * The platform as the payment service names it, with the same wire values as
 * app.connectivity2.PlatformType ("android", "iOS").
 */
enum class PlatformName(private val identifier: String) {
    ANDROID("android"),
    IOS("iOS");

    /** The platform's wire value. */
    fun getIdentifier(): String = identifier
}
