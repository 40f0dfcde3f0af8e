/*
 * Wraps an optional reported PropertiesList, which is null when absent, under a fixed serial name.
 */
package app.fridge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.Properties")
data class Properties2(
    val reported: PropertiesList? = null
) {
    /**
     * The printed name is Properties, not Properties2.
     */
    override fun toString(): String = "Properties(reported=$reported)"
}
