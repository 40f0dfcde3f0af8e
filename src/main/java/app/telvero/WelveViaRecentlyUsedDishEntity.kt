package app.telvero

import kotlinx.serialization.Serializable

/**
 * One recently used dish that ApplianceCapabilitiesClient.getRecentlyUsedDishes reads from the
 * cloud. No caller reads a field of it, so it declares none.
 */
@Serializable
class WelveViaRecentlyUsedDishEntity
