@file:JvmMultifileClass
@file:JvmName("SnackBarHost")
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listitem.ListItemDataHorizontallyDivided
import theme.AppTheme

/**
 * A horizontally divided row of a robot's cleaning history ([item], which carries nothing of its
 * own to read): the run's [time], the [area] it cleaned and the [mapName] of its map side by side,
 * with a thin line between each two. Every row after the first ([index] above 0) has a divider
 * above it.
 */
@Composable
fun showSnackBar(
    modifier: Modifier,
    time: String,
    area: String,
    mapName: String,
    @Suppress("UNUSED_PARAMETER") item: ListItemDataHorizontallyDivided,
    index: Int,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (index > 0) {
            HorizontalDivider()
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            listOf(time, area, mapName).forEachIndexed { position, text ->
                if (position > 0) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .width(1.dp)
                            .height(16.dp)
                            .background(AppTheme.colors.onSurfaceVariant),
                    )
                }
                Text(text = text, color = AppTheme.colors.text)
            }
        }
    }
}
