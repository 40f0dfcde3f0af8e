package lambdas

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A layout callback that hands on what it is given to [target]. Kind 21 (the home screen's empty
 * view, app.settings4.HomeEmptyState) passes the height in pixels of the laid-out content, so the
 * caller can size around it; it is the only kind that the code builds.
 */
class ForwardingLambda(private val kind: Int, private val target: Function1<*, *>) : (LayoutCoordinates) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        when (kind) {
            21 -> (target as (Int) -> Any?)(coordinates.size.height)
            // No other kind is built anywhere in the tree.
            else -> Unit
        }
    }
}
