/*
 * Builds two composable pieces for item lists. One kind draws a Panel whose inner content is an
 * ItemListContent lambda over the same content function and items. The other kind turns a Modifier
 * into one that registers an autofill node and chains position and focus callbacks onto it. Those
 * callbacks are remembered in the composer and rebuilt only when the node or autofill instance
 * changes, and the nested replace groups must stay balanced.
 */
package app.callbacks

import androidx.compose.ui.Modifier
import focushandling.FocusCallback
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.runtime.internal.composableLambda
import panels.Panels.Panel
import panels.PanelStyle
import positioning.PositionCallback

/**
 * Kind 0 is the content of a list item showing a panel for [items]; any other kind is the
 * modifier that registers [items] with the autofill tree and wires position and focus callbacks.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)
class ComposeItemLambda(
    val kind: Int,
    val content: Function1<Any?, Any?>,
    val items: List<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 and p3 are the Composer and the change bits that a composable lambda receives. p1 is used
     * only by the modifier kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val composer = p2 as androidx.compose.runtime.Composer
            val changed = (p3 as Number).toInt()

            // When the masked change bits equal 16 and the composer reports skipping, the panel is
            // not rebuilt and the group is skipped to its end.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val config = PanelStyle()
                Panel(
                    null, config, false,
                    composableLambda(composer, 751346037, true, ItemListContent(0, content, items)),
                    composer, 3072, 5
                )
            }
            Unit
        }
        else -> {
            val anyRef = p1 as Modifier
            val composer = p2 as androidx.compose.runtime.Composer
            (p3 as Number).toInt()

            composer.startReplaceGroup(-1295931033)
            // Autofill is read as nullable, while the autofill tree is cast without a null check.
            val autofill = composer.consume(LocalAutofill) as Autofill?
            @Suppress("UNCHECKED_CAST")
            val node = AutofillNode(autofillTypes = items as List<AutofillType>, onFill = content as (String) -> Unit)
            (composer.consume(LocalAutofillTree) as AutofillTree).children.put(node.id, node)

            // Each remembered callback lives in its own replace group, nested inside the outer
            // group opened above.
            composer.startReplaceGroup(-1032962852)
            val nodeChanged = composer.changedInstance(node)
            var positionCallback = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // A new PositionCallback is stored on first composition, when the slot holds
            // Composer.Empty, or when the node instance differs from the one seen last time.
            if (nodeChanged || positionCallback === empty) {
                positionCallback = PositionCallback(6, node)
                composer.updateRememberedValue(positionCallback)
            }
            composer.endReplaceGroup()
            val positioned = anyRef.onGloballyPositioned(positionCallback as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)

            composer.startReplaceGroup(-1032959615)
            val focusChanged = composer.changedInstance(autofill) or composer.changedInstance(node)
            var focusCallback = composer.rememberedValue()
            // The focus callback depends on both autofill and node, so a change in either one
            // replaces it.
            if (focusChanged || focusCallback === empty) {
                focusCallback = FocusCallback(14, autofill, node)
                composer.updateRememberedValue(focusCallback)
            }
            composer.endReplaceGroup()
            val result = positioned.onFocusChanged(focusCallback as (androidx.compose.ui.focus.FocusState) -> Unit)
            // Closes the outer group opened at the start of this branch. The result is the given
            // modifier followed by the position handler and then the focus handler.
            composer.endReplaceGroup()
            result
        }
    }
}
