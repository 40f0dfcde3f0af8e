package app.warranty

/** Extended warranty data loaded for an appliance; its presence shows the extend button. */
data class WarrantyData(val url: String = "", val expiresAt: String = "")
