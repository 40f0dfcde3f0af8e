// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import selection.Options
import uibodies.Bodies

/** A selection field in compiled form: shows [selected]; a tap opens the [options], a pick goes to [onSelect] (its index). */
object Dropdowns {
    fun selectionField(
        modifier: Modifier, readOnly: Boolean, error: Boolean, label: String?, options: Options, selected: String,
        onSelect: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as (Any?) -> Any?
        Bodies.show(composer, 2112) {
            var expanded by remember { mutableStateOf(false) }
            Box(modifier) {
                Text(selected, Modifier.clickable(enabled = !readOnly) { expanded = true })
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    options.items.forEachIndexed { index, option ->
                        DropdownMenuItem(text = { Text(option.toString()) }, onClick = {
                            expanded = false
                            select(index)
                        })
                    }
                }
            }
        }
    }
}
