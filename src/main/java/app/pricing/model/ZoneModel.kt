/*
 * Country with a latitude and longitude pair describing a pricing zone.
 */
package app.pricing.model

data class ZoneModel(
    val country: String,
    val lat: Double,
    val long: Double
)
