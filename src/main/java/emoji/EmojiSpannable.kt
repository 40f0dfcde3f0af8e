package emoji

import android.text.Spannable

/** A text that emoji spans are set on: every call goes to [spannable]. */
class EmojiSpannable(val spannable: Spannable) : Spannable by spannable {
    override fun toString(): String = spannable.toString()
}
