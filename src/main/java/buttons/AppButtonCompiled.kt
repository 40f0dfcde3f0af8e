package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A button in the compiled form (Composer, changed flags, defaults mask) that hand-compiled
 * lambdas call: the [content] drawn inside a text button for [LinkVariant], a filled button
 * otherwise. Bit 0 of [defaults] leaves the modifier unset; bit 2 makes the button enabled.
 * The button itself has no click of its own: its content holds what is tapped.
 */
fun AppButton(
    modifier: Modifier?,
    config: ButtonConfig,
    disabled: Boolean,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    val enabled = if (defaults and 4 != 0) true else !disabled
    @Suppress("UNCHECKED_CAST")
    val inner = content as Function2<Composer, Int, Unit>
    val body: @Composable () -> Unit = {
        if (config.variant == LinkVariant) {
            TextButton(onClick = {}, modifier = mod, enabled = enabled) { ComposedContent(inner) }
        } else {
            Button(onClick = {}, modifier = mod, enabled = enabled) { ComposedContent(inner) }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
}

@Composable
private fun ComposedContent(inner: Function2<Composer, Int, Unit>) {
    inner.invoke(androidx.compose.runtime.currentComposer, 1)
}
