package textfield

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * The label of a text field (TextFieldDecoration kind 0, ContentComposable kind 1): the [label] in
 * the text style that [styleState] holds (the change handlers set it: the placeholder style while
 * the field is focused or holds text). Both kinds draw the same.
 */
class LabelContent(
    @JvmField val label: String,
    @JvmField val styleState: MutableState<*>,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = styleState.value as? TextStyle ?: TextStyle.Default
            // Only the text and the style are given; the other parameters keep their defaults (mask bits 1-15).
            ComposeBridge.Text(
                label, Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 0xFFFE
            )
        }
        return Unit
    }
}
