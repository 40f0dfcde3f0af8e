/*
 * Pairs a slice's selected or unselected flag with its ring stroke width.
 */
package chart

import androidx.compose.ui.unit.Dp

data class ChartCircleState(val state: MenuOptionKindD = MenuOptionKindD.Unselected, val stroke: Dp)
