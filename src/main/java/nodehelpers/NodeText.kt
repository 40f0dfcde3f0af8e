@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package nodehelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.api.Keys
import app.connectivity2.ResourceStrings

/** Steps of the hand-compiled screens that set a node's modifier and then name its text. */
object NodeText {
    /** Sets [modifier] on the node being composed and gives the text whose label key is [key]. */
    @JvmStatic
    fun modifierThenText(composer: Composer, modifier: Modifier, setModifier: Any, key: String): String {
        @Suppress("UNCHECKED_CAST")
        Updater<ComposeUiNode>(composer).set(modifier, setModifier as ComposeUiNode.(Modifier) -> Unit)
        return ResourceStrings.getString(Keys.keyOf(key))
    }
}
