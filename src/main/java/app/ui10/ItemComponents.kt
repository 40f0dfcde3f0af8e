package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.AppText

/**
 * An item's label: its icon (a drawable id; none when 0) before its [text], faded while not
 * [enabled]; nothing is drawn while not [visible].
 */
@Composable
fun itemLabel(modifier: Modifier, enabled: Boolean, visible: Boolean, icon: Int, text: String) {
    if (!visible) return
    Row(modifier = modifier.alpha(if (enabled) 1f else 0.38f), verticalAlignment = Alignment.CenterVertically) {
        if (icon != 0) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp).padding(end = 8.dp))
        }
        AppText(text = text)
    }
}

/**
 * Completes the rename dialog of the favorites list [spec]: with a name entered in [nameState], the
 * dialog's [handler] runs (the rename, and the shortcuts' save where it does that too) and the
 * dialog closes ([dialogVisible] false); with a blank name it stays open. [device] and [selection]
 * keep their values.
 */
fun showDialog(
    dialogVisible: androidx.compose.runtime.MutableState<Any?>,
    spec: app.reader.ListItemSpec,
    nameState: androidx.compose.runtime.MutableState<*>,
    device: androidx.compose.runtime.MutableState<*>,
    selection: androidx.compose.runtime.MutableState<*>,
    handler: () -> Unit,
) {
    if ((nameState.value as? String).isNullOrBlank()) {
        dialogVisible.value = true
        return
    }
    handler()
    dialogVisible.value = false
}
