package app.utils

import java.text.BreakIterator

/**
 * The number of user-perceived characters (grapheme clusters) in this string, rather than UTF-16
 * code units: a flag emoji counts as one.
 */
fun String.countGraphemes(): Int {
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(this)
    var count = 0
    while (iterator.next() != BreakIterator.DONE) {
        count++
    }
    return count
}
