package app.ui.controls

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The search field of the search screens. */
object SearchInput {
    /**
     * A search field showing [value], with [hint] while it is empty; each change goes to
     * [onValueChange]. [lines] is the most lines it shows (1: a single line).
     */
    @Composable
    fun SearchField(modifier: Modifier, value: String, onValueChange: (String) -> Unit, hint: String, lines: Int) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = { Text(hint) },
            singleLine = lines == 1,
            maxLines = lines,
        )
    }
}
