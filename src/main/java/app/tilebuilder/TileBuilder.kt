package app.tilebuilder

import app.appliance.model.ApplianceType
import app.tiles.TileConfig
import app.tiles.TileData
import app.tiles.TileHeader
import app.tiles.TileState

/**
 * Builds an appliance's tile (HoodFilterGuideLambda kind 1): FUJI for the Fuji purifier, whose
 * tile lists every value of its layers at once, STANDARD for every other appliance, whose tile
 * shows the value of the page it is on.
 */
enum class TileBuilder {
    STANDARD,
    FUJI;

    /**
     * The tile of [data] for an appliance of [productLine] on page [index]. A disconnected
     * appliance ([isConnected] false), or a [config] that hides values, shows its title alone.
     */
    fun create(productLine: ApplianceType, data: TileData, isConnected: Boolean, index: Int, config: TileConfig): TileState {
        val value = when {
            !isConnected || !config.showValue -> null
            this == FUJI -> data.values.joinToString(" · ").ifEmpty { null }
            else -> data.values.getOrNull(index)
        }
        return TileState(TileHeader(data.title, value))
    }
}
