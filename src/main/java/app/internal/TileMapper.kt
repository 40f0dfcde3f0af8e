/*
 * Turns raw inputs into UI models as a function object. A numeric token becomes a status tile
 * built from the model's connectivity and link-quality state, and a program item becomes a
 * personalization entry built from the model's option value. The mode given at construction fixes
 * which path every call takes, and each call reads the model again, so results follow its current
 * state.
 */
package app.internal

import ids.ItemId as VehicleId
import app.tile.TileModel
import appliance.state.WashQuality
import care.personalization.CareProgramPersonalizationItem
import care.personalization.ProgramItem
import componentvalue.OptionKey

// Mode 0 maps a tile token to a tile model; any other mode maps a program item to a personalization item.
internal class TileMapper(
    private val provider: MelroZaModel,
    private val mode: Int,
) : (Any?) -> Any? {

    /**
     * The input must have the type its mode expects; a mismatched or null input makes the cast
     * throw rather than return null.
     */
    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            val token = input as Int
            // Only tokens 1 and 2 produce a tile; any other number yields null, which callers must
            // handle.
            when (token) {
                1 -> {
                    val id = token.toString()
                    val isConnectivity = provider.operatingState.isUnavailable()
                    // An unavailable operating state forces Undefined; otherwise an Undefined
                    // reading is shown as Poor, so a reachable device reporting Undefined gets the
                    // Poor icon.
                    val quality = provider.componentData.linkQuality().let {
                        if (isConnectivity) WashQuality.Undefined
                        else if (it == WashQuality.Undefined) WashQuality.Poor else it
                    }
                    val iconName = MelroZaModel.linkQualityIconName(quality)
                    // The title applies the same mapping but reads link quality again, so icon and
                    // text agree only if the state doesn't change between reads.
                    val title = provider.getWifiAltText(
                        provider.componentData.linkQuality().let {
                            if (provider.operatingState.isUnavailable()) WashQuality.Undefined
                            else if (it == WashQuality.Undefined) WashQuality.Poor else it
                        }
                    )
                    TileModel(id,
                        icon = "iconWifiMax",
                        iconId = iconName,
                        title = title,
                        active = true,
                        amber = true)
                }
                2 -> {
                    val id = token.toString()
                    val title = provider.remoteAltText
                    val subtitle = provider.airDimensionText
                    TileModel(id,
                        iconId = "iconRemoteStart",
                        title = title,
                        subtitle = subtitle,
                        active = false)
                }
                else -> null
            }
        }
        else -> {
            val item = input as ProgramItem
            // The item's name id keys the option lookup and also becomes the description, while
            // enabled feeds the loading state.
            val vehicleId = VehicleId(item.name.id())
            val option = provider.getOptionValue(vehicleId, OptionKey.Program)
            CareProgramPersonalizationItem(
                id = option.id,
                eyeBrowText = option.imageName,
                title = option.title,
                description = item.name.id(),
                loadingState = item.enabled,
            )
        }
    }
}
