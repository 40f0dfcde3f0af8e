package shippingmodel

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The pickup points the shop offers near an address. No file gives their fields, so each point is
 * kept as the service sent it (a placeholder).
 */
@Serializable
data class PickupPoints(val pickupPoints: List<JsonObject> = emptyList())
