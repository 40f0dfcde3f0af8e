// Adapter, not library code: the R8-merged names of Compose foundation's text key mapping (internal
// there): O_2 = KeyCommand (the commands the code names), Q_2/P_2 = KeyMapping (map -> m), h0_2 =
// MappedKeys (the keys the code compares, as the real Key values of androidx.compose.ui.input.key).
package o0

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

enum class O_2 {
    LEFT_WORD,
    RIGHT_WORD,
    PREV_PARAGRAPH,
    NEXT_PARAGRAPH,
    DELETE_PREV_CHAR,
    DELETE_PREV_WORD,
    DELETE_NEXT_WORD,
    DELETE_FROM_LINE_START,
    DELETE_TO_LINE_END,
    SELECT_LEFT_WORD,
    SELECT_RIGHT_WORD,
    SELECT_PREV_PARAGRAPH,
    SELECT_NEXT_PARAGRAPH,
    SELECT_LINE_LEFT,
    SELECT_LINE_RIGHT,
    DESELECT,
}

interface Q_2 {
    fun m(event: KeyEvent): O_2?
}

interface P_2 : Q_2

object h0_2 {
    val c: Key = Key.H
    val h: Key = Key.Backslash
    val i: Key = Key.DirectionLeft
    val j: Key = Key.DirectionRight
    val k: Key = Key.DirectionUp
    val l: Key = Key.DirectionDown
    val o: Key = Key.MoveHome
    val p: Key = Key.MoveEnd
    val s: Key = Key.Backspace
    val t: Key = Key.Delete
}
