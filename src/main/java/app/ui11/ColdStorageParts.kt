package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chart2.ChartPadding
import app.chart2.VerticalPosition
import app.progress.MaterialTheme as ColorRole

/**
 * A compartment's editor on the cold storage card: its icon and [title] over its [status]; a tap
 * calls [onClicked] while [enabled].
 */
@Composable
fun ApplianceEditorContent(
    modifier: Modifier = Modifier,
    titleIconId: Int?,
    status: String,
    title: String,
    enabled: Boolean,
    onClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClicked)
            .alpha(if (enabled) 1f else 0.5f)
            .padding(8.dp),
    ) {
        Row {
            if (titleIconId != null) {
                Image(painter = painterResource(titleIconId), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            Text(modifier = Modifier.padding(start = 8.dp), text = title)
        }
        Text(text = status)
    }
}

/** The tags of a cold storage card, at [verticalPosition], padded by [padding]; a tap calls [onTagsClicked]. */
@Composable
fun CavityTagList(
    tags: List<String>,
    verticalPosition: VerticalPosition,
    textColor: ColorRole,
    padding: ChartPadding,
    onTagsClicked: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onTagsClicked).padding(padding.value)) {
        for (tag in tags) {
            Text(modifier = Modifier.padding(end = 8.dp), text = tag)
        }
    }
}
