package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The app's buttons under the names its screens call. */
object AppButtons {
    /**
     * A button with the drawable [iconRes] before its [text], usable while [enabled]; [selected]
     * draws it pressed. A tap runs [onClick] (nothing by default).
     */
    @Composable
    fun IconButton(enabled: Boolean, selected: Boolean, iconRes: Int, text: String, onClick: () -> Unit = {}) {
        val content: @Composable () -> Unit = {
            Row {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.padding(end = 8.dp))
                Text(text)
            }
        }
        if (selected) {
            Button(onClick = onClick, enabled = enabled) { content() }
        } else {
            OutlinedButton(onClick = onClick, enabled = enabled) { content() }
        }
    }
}
