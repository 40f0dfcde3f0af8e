package app.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableLambda

/** A section of a panel showing [content], across the full width when [fillWidth]. */
@Composable
fun ContentSection(content: ComposableLambda, fillWidth: Boolean) {
    Column(modifier = if (fillWidth) Modifier.fillMaxWidth() else Modifier) {
        content()
    }
}
