/*
 * Draws a Material 3 button with a label, filled or outlined by variant, with a minimum height set
 * by size; onClick and enabled are passed straight to it.
 */
package lux

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonVariant

/** A button labelled [text]: filled when [variant] is EMPHASIS, outlined when SUBTLE; [size] sets its height. */
@Composable
fun LuxButton(
    modifier: Modifier = Modifier,
    text: String,
    variant: ButtonVariant = ButtonVariant.EMPHASIS,
    size: ButtonSize = ButtonSize.LARGE,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // SMALL gives a minimum of 36 dp and every other size 48 dp; heightIn only sets a floor, so
    // the caller's modifier can still make it taller.
    val sized = modifier.heightIn(min = if (size == ButtonSize.SMALL) 36.dp else 48.dp)
    when (variant) {
        ButtonVariant.EMPHASIS -> Button(onClick = onClick, modifier = sized, enabled = enabled) { Text(text) }
        ButtonVariant.SUBTLE -> OutlinedButton(onClick = onClick, modifier = sized, enabled = enabled) { Text(text) }
    }
}
