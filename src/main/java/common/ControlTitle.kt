package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/** The title over a group of controls: [text] in the title style, read out as a heading. */
@Composable
fun ControlTitle(modifier: Modifier = Modifier, text: String) {
    Text(text = text, modifier = modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium)
}
