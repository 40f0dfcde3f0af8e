/*
 * Draws the cold storage screen's item selector and toggle card in the compiled calling
 * convention, which takes the Composer and the changed flags as plain arguments. Each entry point
 * builds its UI as a composable lambda and hands it to composeBody. That helper casts the lambda
 * to its compiled (Composer, Int) function type and runs it with the caller's composer, with the
 * lowest bit of the changed flags set. A null modifier falls back to the plain Modifier.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import items.ListItems
import switches.SwitchState

// The cold storage screen's selector and toggle card (ScreenContent2) in the compiled form it
// calls them.

@Suppress("UNCHECKED_CAST")
private fun composeBody(body: @Composable () -> Unit, composer: Composer, changed: Int) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/** A selector of one entry among [items]. */
object Selectors {
    /** Shows [selectedLabel]; a tap opens the entries (unless [disabled]), a pick goes to [onSelect]. */
    @JvmStatic
    fun ItemSelector(
        modifier: Modifier?,
        disabled: Boolean,
        compact: Boolean,
        label: String?,
        items: ListItems,
        selectedLabel: String,
        onSelect: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The lambda runs in the caller's composer, so the remembered state below belongs to that
        // call site and survives its recompositions.
        composeBody({
            // Holds whether the dropdown is open. It starts closed and is reset to false on
            // dismiss and on every pick.
            val open = remember { mutableStateOf(false) }
            Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
                // A null or empty label skips the caption line entirely.
                if (!label.isNullOrEmpty()) Text(label, style = MaterialTheme.typography.bodySmall)
                // While disabled, the text ignores taps, so the menu cannot open, but the current
                // selected label is still shown.
                Text(
                    selectedLabel,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.fillMaxWidth().clickable(enabled = !disabled) { open.value = true }.padding(vertical = 12.dp),
                )
                DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
                    // Each pick closes the menu first and then passes the ListItem itself, not its
                    // label, to onSelect.
                    items.items.forEach { item ->
                        DropdownMenuItem(text = { Text(item.label) }, onClick = {
                            open.value = false
                            onSelect(item)
                        })
                    }
                }
            }
        }, composer, changed)
    }
}

/** Cards of a screen. */
object Cards {
    /** A card with a [title], its [body] text and a switch in the state of [switch]. */
    @JvmStatic
    fun ToggleCard(
        modifier: Modifier?,
        title: String,
        body: String,
        icon: Any?,
        switch: SwitchState,
        badge: Any?,
        footer: Any?,
        testTag: String?,
        dense: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeBody({
            Card(modifier = (modifier ?: Modifier).fillMaxWidth()) {
                Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The text column takes all the width the switch leaves free, which keeps the
                    // switch at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(title, style = MaterialTheme.typography.titleMedium)
                        // An empty body string skips the body line, leaving only the title beside
                        // the switch.
                        if (body.isNotEmpty()) Text(body, style = MaterialTheme.typography.bodyMedium)
                    }
                    // The switch only reflects SwitchState. A toggle calls its onCheckedChange and
                    // changes nothing here, so the card shows the new position only once the
                    // caller passes a new state.
                    Switch(checked = switch.checked, onCheckedChange = switch.onCheckedChange, enabled = switch.enabled)
                }
            }
        }, composer, changed)
    }
}
