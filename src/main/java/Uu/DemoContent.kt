/*
 * Draws the switch demo panel as a composable lambda object: invoke casts the three untyped states
 * to their working types and, inside composeInline, lays out a centred column of three labelled
 * switch rows with 15 dp spacers between them. Each switch reads its state and writes the new
 * checked value straight back, so a toggle recomposes whatever reads that same state.
 */
package Uu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/**
 * The body of the switch demo panel ("ShapeSwitch", app.actions.DebugScreenContent kind 5): the
 * right-to-left flag in [isRtl], then a switch for each of the two local flags [first] and
 * [second]. [kind] is the number the caller gives the call site (1).
 */
@Suppress("UNCHECKED_CAST")
class DemoContent(
    private val isRtl: MutableState<*>,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The right-to-left state keeps an open value type, so its switch shows checked only when
        // the value equals true; null or any other value shows as off.
        val rtl = isRtl as MutableState<Any?>
        // Unchecked casts: if a state holds something other than a Boolean, reading its value
        // fails with a ClassCastException.
        val firstFlag = first as MutableState<Boolean>
        val secondFlag = second as MutableState<Boolean>
        composeInline(composer, changed) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(modifier = Modifier.padding(end = 15.dp), text = "isRTL")
                    // A toggle writes a Boolean into the right-to-left state, so from then on it
                    // holds true or false, whatever it held before.
                    Switch(checked = rtl.value == true, onCheckedChange = { rtl.value = it })
                }
                Spacer(Modifier.height(15.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(modifier = Modifier.padding(end = 15.dp), text = "checked")
                    Switch(checked = firstFlag.value, onCheckedChange = { firstFlag.value = it })
                }
                Spacer(Modifier.height(15.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(modifier = Modifier.padding(end = 15.dp), text = "checked")
                    Switch(checked = secondFlag.value, onCheckedChange = { secondFlag.value = it })
                }
            }
        }
    }
}
