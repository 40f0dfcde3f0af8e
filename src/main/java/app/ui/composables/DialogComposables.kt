package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.DialogButton
import app.ui11.composeInline

/** The buttons of a dialog, in the form in which the written-out screen bodies call them. */
object DialogComposables {
    /**
     * The dialog's buttons side by side, ending with [primary]; [secondary] (null: one button only)
     * comes first. A dialog button carries neither text nor action yet, so each shows as an empty
     * text button.
     */
    fun renderButtons(modifier: Modifier, secondary: DialogButton?, primary: DialogButton, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                if (secondary != null) TextButton(onClick = {}) { Text("") }
                TextButton(onClick = {}) { Text("") }
            }
        }
    }
}
