@file:JvmName("SectionHeader")
package app.ui10

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import app.ui11.AppText

/** The heading over a section of a screen, announced as a heading by accessibility services. */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color = Color.Unspecified,
) {
    AppText(modifier = modifier.semantics { heading() }, text = text, style = style, color = color)
}
