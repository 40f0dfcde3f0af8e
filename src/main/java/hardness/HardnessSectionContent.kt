/*
 * Shares four caller-owned states between a row and a dialog: the row reads the selection and,
 * only while the state allows editing, sets the dialog flag; the dialog's rows write selection,
 * position and the pending flag before clearing the dialog flag. Nothing is saved here, and the
 * caller decides what a pending change leads to.
 */
package hardness

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import elneto.WaterElnetoState
import localization.Localizer
import theme.AppTheme

/**
 * The water hardness choice of the softener screen: the option chosen ([selection], labelled by
 * [optionLabels]); where the setting can be changed, a tap opens the list of [options] ([dialog]),
 * and a choice becomes the selection, its position [index], and marks the change as [pending] save.
 */
class HardnessSectionContent(
    private val state: WaterElnetoState,
    private val options: Map<*, *>,
    private val optionLabels: Map<*, *>,
    private val localizer: Localizer,
    private val selection: MutableState<*>,
    private val dialog: MutableState<*>,
    private val index: MutableIntState,
    private val pending: MutableState<*>,
) : @Composable () -> Unit {

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Labels fall back in order: the label map, then the option map's value, then the key's
        // own text, then empty; a key 3 missing from both maps shows "3".
        val label = { key: Any? -> optionLabels[key]?.toString() ?: options[key]?.toString() ?: key?.toString().orEmpty() }
        Row(
            Modifier.fillMaxWidth().clickable(enabled = state.isEditable) { (dialog as MutableState<Any?>).value = true }
                .padding(horizontal = AppTheme.tokens.spacing.horizontalPadding, vertical = AppTheme.tokens.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(localizer.getString(Keys.keyOf("Level_WaterHardness")), Modifier.weight(1f))
            Text(label(selection.value))
        }
        // The flag is compared to true, so a null or non-Boolean value keeps the dialog hidden.
        if (dialog.value == true) {
            // Dismissing or cancelling only clears the flag; selection, index and pending keep
            // their values.
            AlertDialog(
                onDismissRequest = { (dialog as MutableState<Any?>).value = false },
                confirmButton = {
                    TextButton(onClick = { (dialog as MutableState<Any?>).value = false }) {
                        Text(localizer.getString(Keys.keyOf("Cancel_Button")))
                    }
                },
                title = { Text(localizer.getString(Keys.keyOf("ChangeWaterHardness"))) },
                text = {
                    Column {
                        // The position is the key's order in the option map's key set, so choosing
                        // its third key sets index to 2.
                        options.keys.forEachIndexed { position, key ->
                            val choose = {
                                (selection as MutableState<Any?>).value = key
                                index.intValue = position
                                (pending as MutableState<Any?>).value = true
                                (dialog as MutableState<Any?>).value = false
                            }
                            Row(Modifier.fillMaxWidth().clickable(onClick = choose), verticalAlignment = Alignment.CenterVertically) {
                                // The row and its radio button share one choose action, so either
                                // records the choice and then closes the dialog.
                                RadioButton(selected = selection.value == key, onClick = choose)
                                Text(label(key))
                            }
                        }
                    }
                },
            )
        }
    }
}
