package app.dispatch2

import androidx.emoji2.text.EmojiCompat

/** The emoji font set-up the app found ([config]); [install] makes the emoji font the app's. */
class EmojiConfig(val config: EmojiCompat.Config) {
    fun install(): EmojiCompat = EmojiCompat.init(config)
}
