// Stands in for Compose foundation's GridCells; the merged lambda app.ui.SwitchLambda2 names it here.

package grid

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density

/** The columns of a grid. */
class GridColumns(val cells: GridCells) {
    fun cellSizes(density: Density, availableSize: Int, spacing: Int): List<Int> =
        with(cells) { density.calculateCrossAxisCellSizes(availableSize, spacing) }
}

/** The sizes and positions of a grid's columns. */
class GridSlots(val sizes: IntArray, val positions: IntArray)
