package lux

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.airpurifier.ui.Zone
import app.connectivity2.LabelResolver
import org.koin.compose.koinInject

/** The indoor and outdoor tabs of the air quality card; [selected] is highlighted, a tap hands the zone to [onSelected]. */
@Composable
fun ZoneTabs(modifier: Modifier = Modifier, fillWidth: Boolean, selected: Zone, onSelected: (Zone) -> Unit) {
    val labelResolver: LabelResolver = koinInject()
    val zones = Zone.entries
    TabRow(
        selectedTabIndex = zones.indexOf(selected),
        modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
    ) {
        for (zone in zones) {
            Tab(
                selected = zone == selected,
                onClick = { onSelected(zone) },
                text = { Text(labelResolver.getString(zone.title)) },
            )
        }
    }
}
