package app.maps

import androidx.compose.runtime.MutableState
import app.floor.FloorType

/**
 * The map settings' taps (merged lambda class): kind 5 chooses wood, 6 ceramic as the floor type in
 * [state]; kinds 2 (delete map) and 9 (delete zone) clear what [state] holds.
 */
class MapActions(val kind: Int, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val holder = state as MutableState<Any?>
        when (kind) {
            5 -> holder.value = FloorType.Wood
            6 -> holder.value = FloorType.Ceramic
            else -> holder.value = null
        }
    }
}
