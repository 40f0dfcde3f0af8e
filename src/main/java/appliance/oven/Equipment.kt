package appliance.oven

import app.api.TextKey

/**
 * Represents an equipment item.
 *
 * This data class contains information about the equipment including
 * its name, quantity and webshop URL.
 *
 * @property name The text key of the equipment's name
 * @property amount The quantity of this equipment needed, null if not specified
 * @property webshopUrl The webshop URL, empty by default
 */
data class Equipment(
    val name: TextKey,
    val amount: Int?,
    val webshopUrl: String = "",
)
