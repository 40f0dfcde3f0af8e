package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.care.scheduler.data.CycleSummary

/** The sheet that lists a month's care cycles (app.actions.DebugScreenContent, kind 1). */
object CycleInfoSheet {
    /**
     * One row per entry of [items]: a cycle shows its read-out text, any other entry its own
     * text; clicking a row gives that entry to [onSelect] (the caller opens the cycle's page).
     */
    @JvmStatic
    @Composable
    fun Content(items: List<*>, onSelect: (Any?) -> Any?) {
        Column(modifier = Modifier.fillMaxWidth()) {
            items.forEach { item ->
                val text = if (item is CycleSummary) item.contentDescription.ifEmpty { item.id } else item.toString()
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(item) }
                        .padding(16.dp),
                )
            }
        }
    }
}
