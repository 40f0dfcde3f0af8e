package groupinline

import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import topbar.BackHandlerState

/**
 * The opening and closing halves of an inlined group of the hand-compiled screens: the screen's
 * title and its back action are remembered inside one replace group.
 */
object GroupInline {
    /**
     * Opens the replace group [key] and gives the text of [textKey] from [labels], remembered while
     * the resolver stays the same. [backAction] closes the group.
     */
    @JvmStatic
    fun rememberTranslation(key: Int, labels: LabelResolver, textKey: String, composer: Composer): String {
        composer.startReplaceGroup(key)
        val changed = composer.changed(labels)
        var value = composer.rememberedValue()
        if (changed || value == Composer.Empty) {
            value = labels.getString(textKey)
            composer.updateRememberedValue(value)
        }
        return value as String
    }

    /**
     * Closes the group opened by [rememberTranslation] and gives the back button of the top bar:
     * [onClick] on a tap (and on the system back), read aloud as [contentDescription].
     * [hidden] and [defaults] are the compiled builder's flags; the button is always enabled.
     */
    @JvmStatic
    fun backAction(
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") hidden: Boolean,
        onClick: () -> Unit,
        contentDescription: String?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): BackHandlerState {
        composer.endReplaceGroup()
        return BackHandlerState(onClick, contentDescription)
    }
}
