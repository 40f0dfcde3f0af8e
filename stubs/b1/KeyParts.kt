// Adapter, not library code: the R8-merged name of the Key value class's equality (Key.equals-impl0).
package b1

import androidx.compose.ui.input.key.Key

object a_2 {
    fun a(first: Key, second: Key): Boolean = first == second
}
