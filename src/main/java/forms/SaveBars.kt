package forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import theme.AppTheme

/** The save bars of the editors, in compiled form (their callers pass the Composer). */
object SaveBars {
    /**
     * The bar under an editor, shown while [visible]: cancel ([onDismiss]) and save ([onSave]);
     * save is offered where [editable] and shows progress while [saving].
     */
    @JvmStatic
    fun saveBar(changed: Int, onDismiss: () -> Unit, onSave: () -> Unit, composer: Composer, saving: Boolean, visible: Boolean, editable: Boolean) {
        composeInline(composer, changed) {
            if (visible) {
                Row(
                    Modifier.fillMaxWidth().padding(AppTheme.tokens.spacing.horizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.tokens.spacing.itemSpacing),
                ) {
                    OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                        Text(LabelResolver.getString(Keys.keyOf("Cancel_Button")))
                    }
                    Button(onClick = onSave, enabled = editable && !saving, modifier = Modifier.weight(1f)) {
                        if (saving) CircularProgressIndicator() else Text(LabelResolver.getString(Keys.keyOf("Save_Button")))
                    }
                }
            }
        }
    }
}
