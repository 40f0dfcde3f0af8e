package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import commands.CommandType
import styles.ItemStyle

/**
 * The commands an appliance offers (app/device/ui/ClimateContentLambda.java, variant 1), one row each, the
 * [selected] one marked; a tap on a row gives its command to [onCommandClick], its info button to [onCommandInfo]
 * (both only while [isEnabled]); [onMoreClick] sits below the rows where [showMore].
 */
@Composable
fun commandList(
    modifier: Modifier,
    commands: List<Any?>,
    isEnabled: Boolean,
    selected: CommandType?,
    onCommandClick: (Any?) -> Unit,
    onCommandInfo: (Any?) -> Unit,
    style: ItemStyle?,
    showMore: Boolean,
    onMoreClick: () -> Unit,
) {
    Column(modifier) {
        commands.forEach { command ->
            Row(Modifier.fillMaxWidth().clickable(enabled = isEnabled) { onCommandClick(command) }.padding(8.dp)) {
                Text(if (command == selected) "• $command" else command.toString(), Modifier.weight(1f))
                TextButton(onClick = { onCommandInfo(command) }, enabled = isEnabled) { Text("i") }
            }
        }
        if (showMore) TextButton(onClick = onMoreClick) { Text("…") }
    }
}
