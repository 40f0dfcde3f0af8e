/*
 * Three public row builders each hand a private OptionRow their accessibility Role and the control
 * to draw at the row's end. OptionRow makes the whole row toggleable, so a tap anywhere reports
 * !checked to onCheckedChange. No state is kept here: the caller owns checked and must pass the
 * new value back in for the row to change.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// The option rows that app.feed.ui.ComposableWrapper draws (kinds 0, 1 and 2): the [label] and a
// control showing [checked]; a tap on the row hands the new value to [onCheckedChange].

/** The row with a toggle button. */
object ToggleRowComposables {
    @JvmStatic
    @Composable
    fun toggleRow(modifier: Modifier, checked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit) =
        OptionRow(modifier, checked, label, onCheckedChange, Role.Button) {
            // The button gets the callback as well, so a tap on the button itself reports
            // !checked, just as a tap elsewhere on the row does.
            IconToggleButton(checked = checked, onCheckedChange = onCheckedChange) {
                // The check icon appears only when checked, so an unchecked row shows an empty
                // button; the row's label already names the option.
                if (checked) Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
}

/** The row with a switch. */
object SwitchRowComposables {
    @JvmStatic
    @Composable
    fun switchRow(modifier: Modifier, checked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit) =
        OptionRow(modifier, checked, label, onCheckedChange, Role.Switch) {
            // With a null onCheckedChange the Switch only shows the value, so taps fall through to
            // the row's toggleable and are reported once.
            Switch(checked = checked, onCheckedChange = null)
        }
}

/** The row with a check box. */
object CheckRowComposables {
    @JvmStatic
    @Composable
    fun checkRow(modifier: Modifier, checked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit) =
        OptionRow(modifier, checked, label, onCheckedChange, Role.Checkbox) {
            Checkbox(checked = checked, onCheckedChange = null)
        }
}

@Composable
private fun OptionRow(
    modifier: Modifier,
    checked: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
    role: Role,
    control: @Composable () -> Unit,
) {
    // toggleable sits before padding, so the padded edges also take taps; the caller's modifier is
    // applied first.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = role, onValueChange = onCheckedChange)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label's weight takes all width the control leaves, so a long label wraps instead of
        // pushing the control off the row.
        Text(label, modifier = Modifier.weight(1f))
        control()
    }
}
