package emojiwidget

import android.text.Editable
import android.text.SpannableStringBuilder

/**
 * The editable factory of emoji-aware text fields: one instance for the process ([instance], set
 * under [lock]); [watcherClass] is the layout's change watcher class where the platform has it.
 */
class EmojiEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable = SpannableStringBuilder(source)

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: Editable.Factory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
