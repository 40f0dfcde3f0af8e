package app.theme

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics layer block, by kind. Kind 13, a reorderable preset card (app.ui4.ReorderableItemContent):
 * while it is dragged ([enabled]) the card is drawn slightly larger than its neighbours, as the
 * favourite card's lifted layer (Ar.FavoriteCardLayer) is.
 */
class LayerTransform(private val kind: Int, private val enabled: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val scale = if (enabled) LIFTED_SCALE else 1f
        scope.scaleX = scale
        scope.scaleY = scale
    }

    private companion object {
        /** Placeholder: how much a lifted card grows (the value of Ar.FavoriteCardLayer). */
        const val LIFTED_SCALE = 1.05f
    }
}
