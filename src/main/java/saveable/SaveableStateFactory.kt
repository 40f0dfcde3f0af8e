package saveable

import androidx.compose.runtime.mutableStateOf

/**
 * Initial values of saveable states, told apart by [kind]. Kind 15: the
 * shopping cart's checkout button was pressed (false at first); kind 16: the shopping cart's
 * payment result dialog shows (false at first).
 */
class SaveableStateFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15, 16 -> mutableStateOf(false)
        else -> null
    }
}
