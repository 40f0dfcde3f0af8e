package input.session

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * The last pointer [position] and the [bounds] it was measured against, as the dispatcher's
 * measure reference records them.
 */
class ConnectivityChange {
    var position: Offset? = null
        private set
    var bounds: Rect? = null
        private set

    companion object {
        /**
         * Records [position] and [bounds] on [change] and tells whether the position lies inside
         * the bounds (false when either is missing).
         */
        @JvmStatic
        fun measure(change: ConnectivityChange, position: Offset?, bounds: Rect?): Boolean {
            change.position = position
            change.bounds = bounds
            return position != null && bounds != null && bounds.contains(position)
        }
    }
}
