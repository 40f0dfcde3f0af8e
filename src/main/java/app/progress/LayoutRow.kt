package app.progress

import androidx.compose.ui.layout.Placeable

/**
 * One row of [FlowMeasurePolicy]'s wrapping layout: the children placed in it, left to right, and
 * the row's size so far. [width] counts the children and the spacing between them; [height] is
 * the tallest child's.
 */
class LayoutRow(
    val placeables: MutableList<Placeable>,
    var width: Int,
    var height: Int,
)
