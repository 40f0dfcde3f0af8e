/*
 * Small composables for previews and screens: an alert banner, a tip card, a switch wrapper, and a
 * lookup from a drawable name to its resource id. The banner and the tip card are each a
 * full-width Material card with 16 dp inner padding. The lookup delegates to resolveDrawableId.
 */
package app.ui7

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.alerts.AlertMessage
import app.tips.TipItem
import app.ui11.resolveDrawableId

/** A banner showing [alert]'s title and body. */
@Composable
fun AlertBanner(alert: AlertMessage, modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the card fills whatever width the
    // caller's constraints leave.
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = alert.title, style = MaterialTheme.typography.titleSmall)
            // The body is optional; when it is null, let is skipped and the banner shows only the
            // title, with no empty Text.
            alert.body?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/** A card with a tip: its icon and text. */
@Composable
fun TipCard(modifier: Modifier = Modifier, tip: TipItem) {
    Card(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // tip.icon goes straight to painterResource, so it must be a real drawable resource
            // id.
            Icon(painter = painterResource(tip.icon), contentDescription = null, modifier = Modifier.size(24.dp))
            // The 12 dp start padding separates the text from the 24 dp icon, and the row centres
            // both vertically.
            Text(text = tip.text, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 12.dp))
        }
    }
}

/** An on/off switch. */
@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Every argument is passed straight through; with enabled false the Switch ignores taps and
    // does not call onCheckedChange.
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
}

/** The id of the drawable resource named [name] (0 when there is none). */
fun drawableIdByName(name: String): Int = resolveDrawableId(name)
