package app.routing

/** Navigate to the details screen of the loaded [product]. */
data class OpenProduct(val product: Any?)
