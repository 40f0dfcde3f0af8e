@file:JvmName("ActionComponents")
package app.ui10

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An action shown as its [text] on a text button in [modifier]; a tap runs [onClick]. */
@Composable
fun actionComponent(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}
