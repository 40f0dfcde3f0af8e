package webshop

/** Asks the navigation to open the webshop page of the given kind for the appliance. */
data class WebshopEvent(
    val applianceId: String?,
    val type: WebshopType,
)
