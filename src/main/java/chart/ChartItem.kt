package chart

import androidx.compose.ui.graphics.Color

/** One slice of a pie chart, drawn in [color] (see [PieSliceDrawer]). */
data class ChartItem(val color: Color)
