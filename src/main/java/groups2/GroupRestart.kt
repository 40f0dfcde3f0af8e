// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package groups2

import androidx.compose.runtime.Composer

/** Ends the current replace group and starts the group [key]; the value remembered there. */
object GroupRestart {
    fun rememberedInNewGroup(key: Int, composer: Composer, unused: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
