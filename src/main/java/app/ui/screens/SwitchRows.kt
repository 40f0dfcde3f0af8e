package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui11.composeInline

/** A settings row with a switch, in the form in which the written-out screen bodies call it. */
object SwitchRows {
    /** [title] and a switch that is on when [isOn]; a tap hands the new value to [onChange]. */
    @Suppress("UNCHECKED_CAST")
    fun switchRow(title: String, isOn: Boolean, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        val change = onChange as (Boolean) -> Any?
        composeInline(composer, 0) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, modifier = Modifier.weight(1f))
                Switch(checked = isOn, onCheckedChange = { change(it) })
            }
        }
    }
}
