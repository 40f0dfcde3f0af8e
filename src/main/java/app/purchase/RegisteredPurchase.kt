package app.purchase

/** A purchase the user registered for an appliance: when it was bought, and the product and its serial number. */
data class RegisteredPurchase(
    val purchaseDate: String,
    val productName: String,
    val serialNumber: String,
)
