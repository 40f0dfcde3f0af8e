@file:JvmName("LabeledToggles")
package caldatia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver

/**
 * A switch beside its label; a change gives the new value to [onCheckedChange]. No file names the
 * label, so its key is the function's own name (placeholder).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LabeledToggle(labels: LabelResolver, checked: Boolean, onCheckedChange: Function1<*, *>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = labels.resolve("LabeledToggle"))
        Switch(checked = checked, onCheckedChange = { (onCheckedChange as (Any?) -> Any?).invoke(it) })
    }
}
