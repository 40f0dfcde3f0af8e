// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package groups

import androidx.compose.runtime.Composer

/** Ends the current replace group and starts the group [key]; whether [value] changed. */
object GroupSwitch {
    fun changedInstanceInNewGroup(composer: Composer, unused: Boolean, key: Int, value: Any?): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }
}
