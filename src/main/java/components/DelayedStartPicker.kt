// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import uibodies.Bodies

/**
 * The delayed start picker in compiled form: its [label], a switch that turns the delay on (with
 * the [minutes] already set) or off (0), and the minutes while a delay is set.
 */
object DelayedStartPicker {
    fun picker(label: String, hasDelay: Boolean, minutes: Long, onChange: Function1<*, *>, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val change = onChange as (Any?) -> Any?
        Bodies.show(composer, 2103) {
            Column {
                Text(label)
                Switch(checked = hasDelay, onCheckedChange = { on -> change(if (on) minutes else 0L) }, enabled = enabled)
                if (hasDelay) Text(minutes.toString())
            }
        }
    }
}
