/*
 * Draws one full-width row with a checkbox and the marketing consent label. A tap on the row and a
 * tap on the box both call the same callback, so the caller keeps the checked state and flips it.
 */
package app.consent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver

/** The marketing consent checkbox with its label; a tap on the row or the box calls [onToggleCheckChange]. */
@Composable
fun ConsentCheckboxRow(
    labelResolver: LabelResolver,
    checked: Boolean,
    onToggleCheckChange: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggleCheckChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new checked value is dropped, so the caller must toggle from its own current state;
        // otherwise row and box would disagree.
        Checkbox(checked = checked, onCheckedChange = { onToggleCheckChange() })
        // The label comes from the fixed key Checkbox_MarketingConsent and does not change with
        // the checked state.
        Text(text = labelResolver.getString(Keys.keyOf("Checkbox_MarketingConsent")))
    }
}
