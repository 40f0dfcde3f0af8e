package app.rinseaid

import androidx.compose.runtime.MutableState
import app.rinse.RinseAidState

/** The rinse aid controls (merged lambda class): kind 6 switches it on or off, kind 7 sets the level from the slider. */
class RinseAidActions(val kind: Int, val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val holder = state as MutableState<Any?>
        val current = holder.value as RinseAidState
        holder.value = when (kind) {
            6 -> current.copy(enabled = value as Boolean)
            else -> current.copy(level = (value as Number).toInt().coerceIn(current.minLevel, maxOf(current.minLevel, current.maxLevel)))
        }
    }
}
