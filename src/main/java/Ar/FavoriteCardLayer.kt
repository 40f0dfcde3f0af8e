package Ar

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The favourite card's graphics layer block (kind 16), on [enabled] (the card is lifted, as its
 * 8 dp elevation shows): a lifted card is drawn slightly larger than its neighbours.
 */
class FavoriteCardLayer(private val kind: Int, private val enabled: Boolean) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val layer = scope as GraphicsLayerScope
        val scale = if (enabled) LIFTED_SCALE else 1f
        layer.scaleX = scale
        layer.scaleY = scale
        return Unit
    }

    private companion object {
        /** Placeholder: how much a lifted card grows. */
        const val LIFTED_SCALE = 1.05f
    }
}
