package emoji

import androidx.emoji2.text.TypefaceEmojiRasterizer

/**
 * Called for each emoji that the emoji processor finds in a text (the library keeps its own
 * callback type private): [handleEmoji] returns whether processing goes on, [getResult] gives what
 * was built.
 */
interface EmojiProcessCallback<T> {
    fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: TypefaceEmojiRasterizer): Boolean

    fun getResult(): T
}
