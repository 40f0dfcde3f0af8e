// Stands in for Compose's Placeable.PlacementScope, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package placement

import androidx.compose.ui.unit.IntOffset

/** A measured item: where it stands and how it was last placed. */
open class MeasuredItem {
    var apparentOffset: IntOffset = IntOffset.Zero
    var placedOffset: IntOffset = IntOffset.Zero
        private set
    var zIndex: Float = 0f
        private set
    var layerBlock: Any? = null
        private set

    fun placeAt(offset: IntOffset, zIndex: Float, layerBlock: Any?) {
        placedOffset = offset
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}

/** The scope in which a layout places its items. */
class PlaceScope {
    var placing: MeasuredItem? = null
        private set

    companion object {
        fun beginPlacement(scope: PlaceScope, item: MeasuredItem) {
            scope.placing = item
        }

        /** Places [item] at ([x], [y]) with the layer block [layerBlock] ([mask]: default arguments). */
        fun placeWithLayer(scope: PlaceScope, item: MeasuredItem, x: Int, y: Int, layerBlock: Any?, mask: Int) {
            beginPlacement(scope, item)
            item.placeAt(IntOffset(x, y), 0f, layerBlock)
        }
    }
}
