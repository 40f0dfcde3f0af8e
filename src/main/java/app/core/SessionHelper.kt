package app.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * Holds the point of the screen that has the focus, as app/appliance/ui3/CollectorCoroutine.kt
 * reports it from each tap ([setFocus]); [focus] is Compose state, so readers recompose when it
 * changes. Nothing is focused (null) until the first tap.
 */
class SessionHelper {
    var focus: Offset? by mutableStateOf(null)
        private set

    fun setFocus(position: Offset) {
        focus = position
    }

    fun clearFocus() {
        focus = null
    }
}
