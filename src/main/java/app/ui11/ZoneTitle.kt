package app.ui11

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import state.ZoneState
import zones.ApplianceZone

/**
 * The title of a hob [zone] when the zone shows one ([ApplianceZone.showTitle]); dimmed while not
 * [enabled]. The zone's [state] has no fields to show.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ZoneTitle(zone: ApplianceZone, state: ZoneState, enabled: Boolean) {
    if (zone.showTitle) {
        Text(text = zone.title, modifier = Modifier.alpha(if (enabled) 1f else 0.38f))
    }
}
