/*
 * Draws a full-width row of two equal buttons, outlined Cancel then filled Save, with labels
 * looked up through the localizer. The class is itself a composable function object, so an
 * instance can go wherever a @Composable () -> Unit is expected, and the row appears when it is
 * invoked.
 */
package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import localization.Localizer
import theme.AppTheme

/** The buttons under the water softener's setting: cancel ([onCancel]) and save ([onSave]). */
class SoftenerButtonsContent(
    private val localizer: Localizer,
    private val onSave: Function0<*>,
    private val onCancel: Function0<*>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = AppTheme.tokens.spacing.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.tokens.spacing.itemSpacing),
        ) {
            // weight(1f) on both buttons splits the width left after padding and spacing in half,
            // whatever the label lengths.
            OutlinedButton(onClick = { onCancel() }, modifier = Modifier.weight(1f)) {
                Text(localizer.getString(Keys.keyOf("Cancel_Button")))
            }
            // Whatever onSave returns is dropped; a tap only runs it.
            Button(onClick = { onSave() }, modifier = Modifier.weight(1f)) {
                Text(localizer.getString(Keys.keyOf("Save_Button")))
            }
        }
    }
}
