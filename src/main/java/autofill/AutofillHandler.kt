@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package autofill

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * The autofill of a text field (the modifier factory that textfield.TextFieldContent3 composes, in
 * its compiled form): the field registers one autofill node of [autofillTypes] in the autofill tree,
 * keeps its bounds, asks for autofill while focused and cancels it when the focus leaves; a filled
 * value goes to [onFill]. [kind] is the caller's variant (1: the text field).
 */
class AutofillHandler(
    @JvmField val kind: Int,
    @JvmField val onFill: Function1<*, *>,
    @JvmField val autofillTypes: List<*>,
) : Function3<Modifier, Composer, Int, Modifier> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1455262089)
        val autofill = composer.consume(LocalAutofill)
        val tree = composer.consume(LocalAutofillTree)
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            val fill = onFill as (Any?) -> Any?
            remembered = AutofillNode(autofillTypes.filterIsInstance<AutofillType>(), null) { fill(it) }
            composer.updateRememberedValue(remembered)
        }
        val node = remembered as AutofillNode
        tree += node
        composer.endReplaceGroup()
        return modifier
            .onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
            .onFocusChanged { state ->
                if (state.isFocused) autofill?.requestAutofillForNode(node) else autofill?.cancelAutofillForNode(node)
            }
    }
}
