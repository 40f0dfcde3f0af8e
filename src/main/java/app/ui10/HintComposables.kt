package app.ui10

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The hints of the forms (e.g. the feedback form's add-thoughts field), called by object from Java. */
object HintComposables {
    /** A hint line: [text] in the theme's small body style and its muted colour. */
    @JvmStatic
    @Composable
    fun HintText(text: String) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
