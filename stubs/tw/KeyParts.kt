// Adapter, not library code: the R8-merged name of Compose's Key(nativeKeyCode) factory.
package tw

import androidx.compose.ui.input.key.Key

object g4_2 {
    fun a(keyCode: Int): Key = Key(keyCode)
}
