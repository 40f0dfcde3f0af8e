package app.layout

import androidx.compose.ui.layout.Placeable

/**
 * Places the two slots of a two-part layout. With [useColumns] the first slot's items stand
 * above the second's, [columnGapPx] apart; otherwise they stand side by side, the second slot
 * starting [spacingPx] after the first slot's [leftWidth]. Within a slot the items follow one
 * another from the top.
 */
class ColumnsPlacement(
    private val useColumns: Boolean,
    private val left: List<Placeable>,
    private val right: List<Placeable>,
    private val leftWidth: Int,
    private val spacingPx: Int,
    private val columnGapPx: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            var y = 0
            for (item in left) {
                item.placeRelative(0, y)
                y += item.height
            }
            val rightX: Int
            if (useColumns) {
                rightX = 0
                y += columnGapPx
            } else {
                rightX = leftWidth + spacingPx
                y = 0
            }
            for (item in right) {
                item.placeRelative(rightX, y)
                y += item.height
            }
        }
    }
}
