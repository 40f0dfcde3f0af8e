package headers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.api.Keys
import app.connectivity2.ResourceStrings

/** Steps of the hand-compiled header nodes. */
object HeaderOutlines {
    /**
     * Sets [modifier] on the node being emitted by [composer] (through [setModifier], the node's
     * modifier setter) and gives the text of the label key [key].
     */
    @JvmStatic
    fun setModifierAndTranslate(
        composer: Composer,
        modifier: Modifier,
        setModifier: Any,
        key: String,
    ): String {
        @Suppress("UNCHECKED_CAST")
        Updater<ComposeUiNode>(composer).set(modifier, setModifier as ComposeUiNode.(Modifier) -> Unit)
        return ResourceStrings.resolve(Keys.of(key))
    }
}
