package groups

import androidx.compose.runtime.Composer
import topbar.BackHandlerState

/** Group steps of the written-out screen bodies, shared by several of them. */
object GroupOutlines {
    /** The back action of a screen's top bar: [onBack] on a tap, described by [contentDescription]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun endGroupWithBackAction(
        composer: Composer,
        enabled: Boolean,
        onBack: () -> Unit,
        contentDescription: String?,
        changed: Int,
    ): BackHandlerState = BackHandlerState(onClick = onBack, contentDescription = contentDescription)

    /** Ends the current replace group, starts the group [key] and tells whether [value] changed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun switchGroupChanged(key: Int, value: Any?, composer: Composer, flag: Boolean): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    /** Ends the current replace group, starts the group [key] and gives its remembered value. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun restartGroup(key: Int, composer: Composer, flag: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
