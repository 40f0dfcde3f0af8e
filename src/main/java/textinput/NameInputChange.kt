package textinput

import androidx.compose.runtime.MutableState

/**
 * A name field's change, by the [kind] its callers give: 2 (the rename with its 24 character
 * limit) and 6 (the rename) keep the typed text in [name].
 */
class NameInputChange(val kind: Int, private val name: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2, 6 -> (name as MutableState<Any?>).value = value as String
        }
    }
}
