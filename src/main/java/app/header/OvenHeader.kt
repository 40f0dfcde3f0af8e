package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.oven.theme.LocalCavityPosition

/** What the oven screen's header shows: the oven's name and a line under it (the cavity's status). */
data class OvenHeaderState(val title: String, val subtitle: String = "")

/**
 * The header of app.oven2.OvenScreenContent, in its plainest form: the oven's name and the status
 * line, while [visible] holds true; the cavity it stands for comes from [LocalCavityPosition].
 */
@Composable
fun OvenHeader(state: OvenHeaderState, visible: MutableState<Boolean>) {
    if (!visible.value) return
    val position = LocalCavityPosition.current
    Column(Modifier.padding(16.dp)) {
        Text(state.title, style = MaterialTheme.typography.titleLarge)
        val line = listOfNotNull(position?.name?.takeIf { it != "SINGLE" }, state.subtitle.takeIf { it.isNotEmpty() })
        if (line.isNotEmpty()) Text(line.joinToString(" "), style = MaterialTheme.typography.bodyMedium)
    }
}
