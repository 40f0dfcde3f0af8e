package helpers

import androidx.compose.runtime.Composer
import datepicker.ComposeUtils

/**
 * Composition steps that the compiled screens share, under the name their callers give them:
 * checking a destination's lambda arguments, and closing one group to open the next while asking
 * whether a remembered input changed. They hand on to [ComposeUtils].
 */
object DoubleMath {

    /** Checks that the destination's scope and back stack entry are present; see [ComposeUtils.validateArgs]. */
    @JvmStatic
    fun validateArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) =
        ComposeUtils.validateArgs(changed, scope, scopeName, entry, entryName)

    /**
     * Closes the current group (a node when [node] is set, a replace group otherwise), opens one
     * under [key] and tells whether [value] changed since the last composition.
     */
    @JvmStatic
    fun changedInGroup(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean =
        ComposeUtils.changedInNewGroup(key, value, composer, node)

    /** The same as [changedInGroup]. */
    @JvmStatic
    fun restartGroupChanged(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean =
        changedInGroup(composer, node, key, value)
}
