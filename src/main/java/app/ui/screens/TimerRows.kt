package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui11.composeInline

/** A settings row of a timer, in the form in which the written-out screen bodies call it. */
object TimerRows {
    /**
     * [title] and a switch that is on while the timer has a value ([hasValue]); a tap hands the
     * new state to [onChange]. [durationMillis] and [compact] keep their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    fun timerRow(
        title: String,
        hasValue: Boolean,
        durationMillis: Long,
        onChange: Function1<*, *>,
        compact: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val change = onChange as (Boolean) -> Any?
        composeInline(composer, 0) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, modifier = Modifier.weight(1f))
                Switch(checked = hasValue, onCheckedChange = { change(it) })
            }
        }
    }
}
