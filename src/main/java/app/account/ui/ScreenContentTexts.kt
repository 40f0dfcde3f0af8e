@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.account.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.api.Keys
import app.connectivity2.ResourceStrings

/** The node and text helpers of ScreenContentLambda's emitted layouts, under the names it calls them by. */
object ScreenContentTexts {
    /**
     * Sets [modifier] on the node being emitted (through [setModifier], as a layout sets its
     * materialized modifier) and gives the text of the label [key].
     */
    internal fun setModifierAndGetText(
        composer: Composer,
        modifier: Modifier,
        setModifier: ComposeUiNode.(Modifier) -> Unit,
        key: String,
    ): String {
        Updater<ComposeUiNode>(composer).set(modifier, setModifier)
        return ResourceStrings.getString2(Keys.keyOf(key))
    }
}
