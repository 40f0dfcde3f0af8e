@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package inlined

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/** Steps that the hand-compiled screens repeat, written once. */
object InlineHelpers {
    /**
     * Sets [modifier] on the node being composed, opens the replace group [key] and gives its
     * remembered value (the caller closes the group).
     */
    @JvmStatic
    fun setModifierAndRemember(
        composer: Composer, modifier: Modifier, setModifier: Any, key: Int,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        Updater<ComposeUiNode>(composer).set(modifier, setModifier as ComposeUiNode.(Modifier) -> Unit)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Appends [count] and then [text] to [builder] and gives the whole text. */
    @JvmStatic
    fun appendAndBuild(count: Int, text: String, builder: StringBuilder): String =
        builder.append(count).append(text).toString()
}
