package app.filter2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.filter.ui.AltTextState

/** The body of the filter screen's info card: the text that [state] carries for it. */
@Composable
fun AltTextCard(@Suppress("UNUSED_PARAMETER") strings: LabelResolver, state: AltTextState) {
    Text(text = state.errorMessage, style = MaterialTheme.typography.bodyMedium)
}
