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

    /**
     * The form's text field in the compiled form that app/feed/nav/ContentLambda.java (variant 0)
     * replays: the text input of app.navigation12 (showTextInput) with the field's [text], whether it
     * is [enabled] or [readOnly], its [maxLength] and [transform], whether it clears its focus, and
     * its text and focus callbacks, then the composer and its changed flags; it has no label of its
     * own ([labelResolver] resolves none).
     */
    @JvmStatic
    fun ContentWithActions(
        modifier: Modifier,
        text: String,
        enabled: Boolean,
        readOnly: Boolean,
        maxLength: Int,
        transform: (String) -> String,
        clearFocus: Boolean,
        onTextChange: (String) -> Unit,
        onFocusChange: (Boolean) -> Unit,
        @Suppress("UNUSED_PARAMETER") labelResolver: app.connectivity2.LabelResolver,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        app.navigation12.showTextInput(modifier, text, "", enabled, readOnly, maxLength, transform, clearFocus, onTextChange, onFocusChange, composer, changed)
    }
}
