package webshop

/** Where the webshop is opened from. */
enum class WebshopSource {
    ApplianceWebshop,
    FilterWebshop,
}

/** Opens the webshop for appliance [applianceId]. */
data class OpenWebshopAction(val applianceId: String?, val source: WebshopSource)
