/*
 * Places the measured child at offset 0,0 of its layout. PaddedLayoutMeasure uses it as its
 * placement block.
 */
package app.hood.ui

import androidx.compose.ui.layout.Placeable

class PlacementLambda(val placeable: Placeable, val kind: Int) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
