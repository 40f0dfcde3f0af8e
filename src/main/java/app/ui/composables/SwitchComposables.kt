package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** A labelled switch, in the form in which the written-out screen bodies call it. */
object SwitchComposables {
    /** [label] beside a switch that is on when [checked]; a tap hands the new value to [onChange]. */
    @Suppress("UNCHECKED_CAST")
    fun renderSwitch(modifier: Modifier, checked: Boolean, label: String, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        val change = onChange as (Boolean) -> Any?
        composeInline(composer, 0) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label)
                Switch(checked = checked, onCheckedChange = { change(it) })
            }
        }
    }
}
